package com.miretec.webservice.model.order;

import com.miretec.webservice.model.menu.ItemMenu;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

public class ItemOrder implements Serializable, Cloneable{

	private static final long serialVersionUID = -3363650791896941753L;

	private BigDecimal addition;
	private BigDecimal discount;
	
	private String campaignCode;
	private String campaignDescription;
	
	private String code;
	private String description;
	private String obs;
	private BigDecimal qty;
	private BigDecimal unitPrice;
	private String partnerCode;
	private String posCode;
	private List<GarnishOrder> choices;
		
	public ItemOrder() {
		
	}
	
	public ItemOrder(ItemMenu item) {
		this.code = item.getCode();
		this.unitPrice = item.getUnitPrice();
		this.description = item.getDescription();
		this.choices = new ArrayList<GarnishOrder>();
	}

	/**
	 * Valor de adicao caso seja utilizado algum adicional.
	 */
	public BigDecimal getAddition() {
		return addition;
	}

	public void setAddition(BigDecimal addition) {
		this.addition = addition;
	}
	
	/**
	 * Valor de desconto caso seja utilizado algum adicional.
	 */
	public BigDecimal getDiscount() {
		return discount;
	}
	
	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getCampaignDescription() {
		return campaignDescription;
	}

	public void setCampaignDescription(String campaignDescription) {
		this.campaignDescription = campaignDescription;
	}	
	
	public String getCampaignCode() {
		return campaignCode;
	}

	public void setCampaignCode(String campaignCode) {
		this.campaignCode = campaignCode;
	}
	

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public void setChoices(List<GarnishOrder> choices) {
		this.choices = choices;
	}
	
	public List<GarnishOrder> getChoices() {
		return choices;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	/**
	 * Deep copy
	 */
	@Override
	public ItemOrder clone() {
		ItemOrder clone = null;
		try {
			// BeanUtils.cloneBean(this) produces the top-level copy; choices is nulled straight after so the clone
			// never shares this item's list when the loop below does not run.
			clone = (ItemOrder) BeanUtils.cloneBean(this);
			clone.setChoices(null);
			if (choices != null
					&& choices.size() > 0) {
				// Only choices whose garnish list is non-null are added to the copy, so a choice
				// with a null list is missing from the clone.
				ArrayList<GarnishOrder> clChoices = new ArrayList<GarnishOrder>();
				for (GarnishOrder choice : choices) {
					GarnishOrder clChoice = (GarnishOrder) BeanUtils.cloneBean(choice);
					if (choice.getGarnishItens() != null) {
						// A new list is made first, then each slot is replaced with its own copy,
						// so the clone shares neither the list nor the garnish elements.
						clChoice.setGarnishItens(new ArrayList<GarnishItemOrder>(choice.getGarnishItens()));
						clChoices.add(clChoice);
						for (int i = 0; i < choice.getGarnishItens().size(); i++) {
							clChoice.getGarnishItens().set(i, (GarnishItemOrder) BeanUtils.cloneBean(choice.getGarnishItens().get(i)));
							if (choice.getGarnishItens().get(i).getAddition() != null) {
								// BigDecimal values are rebuilt from their string form, keeping
								// the same value and scale, e.g. "2.50" stays 2.50.
								clChoice.getGarnishItens().get(i).setAddition(new BigDecimal(choice.getGarnishItens().get(i).getAddition().toString()));
							}
							
							if (choice.getGarnishItens().get(i).getDiscount() != null) {
								clChoice.getGarnishItens().get(i).setDiscount(new BigDecimal(choice.getGarnishItens().get(i).getDiscount().toString()));
							}
							
							if (choice.getGarnishItens().get(i).getQty() != null) {
								clChoice.getGarnishItens().get(i).setQty(new BigDecimal(choice.getGarnishItens().get(i).getQty().toString()));
							}
							
							if (choice.getGarnishItens().get(i).getUnitPrice() != null) {
								clChoice.getGarnishItens().get(i).setUnitPrice(new BigDecimal(choice.getGarnishItens().get(i).getUnitPrice().toString()));
							}
						}
					}
				}
				clone.setChoices(clChoices);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return clone;
	}
	
	/**
	 * 
	 * Calcula o valor de todos os itens
	 * 
	 */
	public BigDecimal getTotalValue() {
		BigDecimal value = new BigDecimal(0);;
		// When unit price or qty is null the item's own part is zero, but garnish totals are still
		// added.
		if (getUnitPrice() != null && getQty() != null) {
			// The item's discount is taken off the unit price before multiplying by qty, e.g. (10
			// - 2) * 3 = 24. The addition is not part of this total; it is summed separately in
			// getTotalAdditions.
			value = (getUnitPrice().subtract((getDiscount() == null ? new BigDecimal(0) : getDiscount()))).multiply(getQty());
		}
		if (getChoices() != null) {
			for (GarnishOrder choice : getChoices()) {
				if (choice.getGarnishItens() != null
						&& choice.getGarnishItens().size() > 0) {
					for (GarnishItemOrder garnish : choice.getGarnishItens()) {
						value = value.add(garnish.getTotalValue());
					}
				}
			}
		}
		return value;
	}
	
	/**
	 * 
	 * Calcula o total de todos os adicionais
	 * 
	 */
	public BigDecimal getTotalAdditions() {
		BigDecimal additions = new BigDecimal(0);;
		if (getUnitPrice() != null && getQty() != null) {
			// The item's addition only counts when unit price and qty are set, even though unit
			// price is not used in the product.
			additions = (getAddition() == null ? new BigDecimal(0) : getAddition()).multiply(getQty());
		}
		if (getChoices() != null) {
			for (GarnishOrder choice : getChoices()) {
				if (choice.getGarnishItens() != null
						&& choice.getGarnishItens().size() > 0) {
					for (GarnishItemOrder garnish : choice.getGarnishItens()) {
						// A garnish with a null addition or null qty counts as zero.
						additions = additions.add((garnish.getAddition() == null ? new BigDecimal(0) : garnish.getAddition()).multiply((garnish.getQty() == null ? new BigDecimal(0) : garnish.getQty())));
					}
				}
			}
		}
		return additions;
	}
	
	/**
	 * 
	 * Calcula o total de todos os descontos
	 * 
	 */
	public BigDecimal getTotalDiscounts() {
		BigDecimal discounts = new BigDecimal(0);;
		if (getUnitPrice() != null && getQty() != null) {
			discounts = (getDiscount() == null ? new BigDecimal(0) : getDiscount()).multiply(getQty());
		}
		if (getChoices() != null) {
			for (GarnishOrder choice : getChoices()) {
				if (choice.getGarnishItens() != null
						&& choice.getGarnishItens().size() > 0) {
					for (GarnishItemOrder garnish : choice.getGarnishItens()) {
						discounts = discounts.add((garnish.getDiscount() == null ? new BigDecimal(0) : garnish.getDiscount()).multiply((garnish.getQty() == null ? new BigDecimal(0) : garnish.getQty())));
					}
				}
			}
		}
		return discounts;
	}
	
	/**
	 * 
	 * Atualiza a quantidade de todos os garnish items na mesma proporcao da
	 * quantidade inicial do pai.
	 * 
	 */
	public void updateQuantity(BigDecimal newQty) {
		// Only the whole-number parts are compared, so 2.5 and 2 count as equal and nothing
		// changes.
		if (qty.longValue() == newQty.longValue()) {
			return;
		}
		double ratio = 1;
		if (qty.intValue() != 0) {
			// The ratio uses integer parts of both quantities, e.g. going from 2 to 3 gives 1.5,
			// and a garnish qty of 3 becomes round(4.5) = 5.
			ratio = (double) (newQty.intValue()) / qty.intValue();
		} else {
			// When the old qty is zero the new qty is used as the multiplier, as if the old qty
			// were 1.
			ratio = newQty.intValue();
		}
		if (choices != null) {
			for (GarnishOrder choice : choices) {
				// Each choice must have a non-null garnish list here, unlike the null checks in
				// the total methods.
				for (GarnishItemOrder garnish : choice.getGarnishItens()) {
					if (garnish.getQty() != null && garnish.getQty().intValue() > 0) {
						garnish.setQty(new BigDecimal(Math.round(garnish.getQty().intValue() * ratio)));
					} else {
						// A garnish with null, zero or negative qty is reset to zero.
						garnish.setQty(new BigDecimal(0));
					}
				}
			}
		}
		qty = newQty;
	}
	
	/**
	 * 
	 * Adiciona os valores das partes mais caras dos pedaços
	 * 
	 */
	public void adjustForMoreExpensivePart() {

		List<GarnishOrder> choices = getChoices();
		
		if (choices != null && choices.size() > 0) {
			
			// Zero means either "not found" or "found at position 0". So the first flavour can sit
			// at any index, but a second, third or fourth flavour at index 0 is ignored.
			int indexSaborOne = 0;
			int indexSaborTwo = 0;
			int indexSaborTree = 0;
			int indexSaborFour = 0;
			int cont = 0;
			
			for (GarnishOrder choice : choices) {
				
				// If several choices share a code family, the last one wins.
				if ("SABOR".equals(choice.getCode()) || "SBR".equals(choice.getCode())) {
					indexSaborOne = cont;
				}
				
				if ("SABOR2".equals(choice.getCode()) || "SBR2".equals(choice.getCode())) {
					indexSaborTwo = cont;
				}
				
				if ("SABOR3".equals(choice.getCode()) || "SBR3".equals(choice.getCode())) {
					indexSaborTree = cont;
				}
				
				if ("SABOR4".equals(choice.getCode()) || "SBR4".equals(choice.getCode())) {
					indexSaborFour = cont;
				}
				
				cont++;
			}
			
			// Nothing is adjusted unless a second flavour exists.
			if (indexSaborTwo > 0) {
				
				GarnishOrder saborOne = choices.get(indexSaborOne);
				GarnishOrder saborTwo = choices.get(indexSaborTwo);
				GarnishOrder saborTree = null;
				GarnishOrder saborFour = null;
								
				if (indexSaborTree != 0) {
					saborTree = choices.get(indexSaborTree);
				}
				
				if (indexSaborFour != 0) {
					saborFour = choices.get(indexSaborFour);
				}
				
				if (saborOne != null && saborTwo != null) {

					BigDecimal valueOne = BigDecimal.ZERO;
					BigDecimal valueTwo = BigDecimal.ZERO;
					BigDecimal valueTree = BigDecimal.ZERO;
					BigDecimal valueFour = BigDecimal.ZERO;
					GarnishItemOrder garnishOne = null;
					GarnishItemOrder garnishTwo = null;
					GarnishItemOrder garnishTree = null;
					GarnishItemOrder garnishFour = null;
					
					for(int j =0;j<saborOne.getGarnishItens().size();j++){
						
						garnishOne = saborOne.getGarnishItens().get(j);
						
						// The selected piece is the first garnish with integer qty 1. If none has
						// qty 1, the value stays zero and the last garnish in the list gets the
						// addition.
						if (garnishOne.getQty().intValue() == 1) {
							valueOne = garnishOne.getUnitPrice();
							break;
						}
					}

					for(int j =0;j<saborTwo.getGarnishItens().size();j++){
						
						garnishTwo = saborTwo.getGarnishItens().get(j);
						
						if (garnishTwo.getQty().intValue() == 1) {
							valueTwo = garnishTwo.getUnitPrice();
							break;
						}
					}	
					
					if (indexSaborTree != 0) {
						for(int j =0;j<saborTree.getGarnishItens().size();j++){
							
							garnishTree = saborTree.getGarnishItens().get(j);
							
							if (garnishTree.getQty().intValue() == 1) {
								valueTree = garnishTree.getUnitPrice();
								break;
							}
						}	
					}
					
					if (indexSaborFour != 0) {
						for(int j =0;j<saborFour.getGarnishItens().size();j++){
							
							garnishFour = saborFour.getGarnishItens().get(j);
							
							if (garnishFour.getQty().intValue() == 1) {
								valueFour = garnishFour.getUnitPrice();
								break;
							}
						}	
					}
					
					// Each part is topped up to the most expensive one, e.g. prices 30 and 40 give
					// additions 10 and 0.
					BigDecimal maxValue = valueOne.max(valueTwo.max(valueTree.max(valueFour)));
					
					// A flavour whose garnish list is empty has no garnish to update, so it is
					// skipped.
					if (garnishOne != null) {
						garnishOne.setAddition(maxValue.subtract(valueOne));
					}
					if (garnishTwo != null) {
						garnishTwo.setAddition(maxValue.subtract(valueTwo));
					}
					
					if (garnishTree != null) {
						garnishTree.setAddition(maxValue.subtract(valueTree));
					}
					
					if (garnishFour != null) {
						garnishFour.setAddition(maxValue.subtract(valueFour));
					}
				}
			}
		}
	}
	
	/**
	 * Metodo que faz a comparação entre itens. Caso eles sejam iguais,
	 * retorna true. Os itens serão iguais caso o já houver o mesmo item
	 * no carro. 
	 * Levando o conceito que 1 item é igual a outro quando as condições
	 * abaixo forem verdadeiras:<br>
	 * 1 - o código do item for o mesmo;
	 * 2 - as OBS forem as mesmas para ambos os itens (ou ambos não terem observações);
	 * 3 - Ambos possuem as mesmas escolhas (garnish) com os mesmos códigos e order;
	 * <br>
	 * Desta maneira, a quantidade não é levada em consideração para comparação.
	 * 
	 */
	@Override
	public boolean equals(Object object) {
		// Quantity, prices and campaign fields take no part in equality.
		if ((object != null) && (object instanceof ItemOrder)) {
			ItemOrder item = (ItemOrder) object;
			
			// Verifica o código
			if (!this.getCode().equals(item.getCode())) {
				return false;
			}
			
			// Verifica a OBS
			// Inicialmente verifica se a String está realmente vazia. Neste caso seta para null
			if (this.getObs() != null
					&& this.getObs().trim().equals("")) {
				this.setObs(null);
			}
			if (item.getObs() != null
					&& item.getObs().trim().equals("")) {
				item.setObs(null);
			}
			// No final, uma das OBS é null ou ambas são preenchidas mas são diferentes
			if ((this.getObs() != null && !this.getObs().trim().equals(item.getObs()))
					|| (item.getObs() != null && !item.getObs().trim().equals(this.getObs()))) {
				return false;
			}
			
			// Verifica as escolhas (garnish)
			if (this.getChoices() != null) {
				// A null choice list and an empty one are treated as equal.
				if (this.getChoices().size() > 0) {
					// Neste caso, existe escolha (garnish) para o item atual.
					// Entretanto, não temos escolha no item a ser comparado.
					if (item.getChoices() == null) {
						return false;
					}
					
					if (item.getChoices() != null
							&& item.getChoices().size() != this.getChoices().size()) {
						return false;
					}
					
					// A comparação deve ser realizada pelo código e o order
					GarnishOrder myChoice;
					GarnishOrder itemChoice;
					// Choices are compared by position, so the same choices in a different order
					// are not equal.
					for (int i = 0; i < this.getChoices().size(); i++) {
						myChoice = this.getChoices().get(i);
						itemChoice = item.getChoices().get(i);
						
						// Verifica o código dos garnish
						if (!myChoice.getCode().equals(itemChoice.getCode())) {
							return false;
						}
						
						// Verifica se o order é o mesmo para o garnish
						if ((myChoice.getOrder() == null && itemChoice.getOrder() != null)
								|| (myChoice.getOrder() != null && itemChoice.getOrder() == null)
								|| (myChoice.getOrder() != null && itemChoice.getOrder() != null && !myChoice.getOrder().equals(itemChoice.getOrder()))) {
							return false;
						}
						
						// Verifica os itens do garnish
						List<GarnishItemOrder> lstMyChoiceItens = myChoice.getGarnishItens();
						List<GarnishItemOrder> lstItemChoiceItens = itemChoice.getGarnishItens();
						if (lstMyChoiceItens.size() != lstItemChoiceItens.size()) {
							return false;
						}
										
						// Por fim: compara itens do garnish
						GarnishItemOrder myChoiceItem;
						GarnishItemOrder itemChoiceItem;
						// Garnish items are matched by position and code only; their quantities
						// are ignored.
						for (int j = 0; j < lstMyChoiceItens.size(); j++) {
							myChoiceItem = lstMyChoiceItens.get(j);
							itemChoiceItem = lstItemChoiceItens.get(j);
							
							if (!myChoiceItem.getCode().equals(itemChoiceItem.getCode())) {
								return false;
							}
						}
					}
				} else if (this.getChoices().size() == 0) {
					if (item.getChoices() != null
							&& item.getChoices().size() > 0) {
						return false;
					}
				}
			} else {
				if (item.getChoices() != null
						&& item.getChoices().size() > 0) {
					return false;
				}
			}
			
			// hashCode is not overridden to match this equals.
			return true;
		} else {
			return false;
		}
	}

	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
}
