/*
 * Turns named app screens into screen-view hits. Each show method passes a fixed screen name to
 * track, which forwards it to the shared GoogleTracker. Four methods only return a screen name,
 * and the caller decides when to report it.
 */
package com.brarozo.core.analytics.business.screen;

import com.brarozo.core.analytics.trackers.GoogleTracker;

public final class ScreenTracker implements AnalyticsTracker {

  /**
   * Set once in the constructor and used by every track call. Being final, it is never replaced.
   */
  private final GoogleTracker tracker;

  /**
   * Package-private, so code outside this package gets instances through a class in this package,
   * such as ScreenTrackerFactory.
   */
  ScreenTracker(GoogleTracker tracker) {
    this.tracker = tracker;
  }

  /**
   * Every show method routes through here, so changing this one call changes how all of those
   * screens are reported.
   */
  @Override public void track(String screenName) {
    tracker.trackScreen(screenName);
  }

  @Override public void showSplash() {
    track("Splash");
  }

  @Override public void showOnboarding() {
    track("Onboarding");
  }

  @Override public void showGpsAddressSearch() {
    track("BuscaEnderecoGPS");
  }

  @Override public void showAddressSearch() {
    track("BuscaEndereco");
  }

  @Override public void showCompleteAddress() {
    track("CompletarEndereco");
  }

  @Override public void showRestaurantList() {
    track("ListaRestaurante");
  }

  @Override public void showMenu() {
    track("Cardapio");
  }

  @Override public void showRestaurantDetails() {
    track("DetalhesRestaurante");
  }

  @Override public void showDish() {
    track("Prato");
  }

  @Override public void showCart() {
    track("Carrinho");
  }

  @Override public void showPayment() {
    track("Pagamento");
  }

  @Override public void showAddCard() {
    track("AdicionarCartao");
  }

  @Override public void showCardManager() {
    track("GerenciadorCartao");
  }

  @Override public void showTracking() {
    track("Tracking");
  }

  @Override public void showOrderDetails() {
    track("DetalhesPedido");
  }

  @Override public void showOrderReview() {
    track("AvaliacaoPedido");
  }

  @Override public void showOrderHistory() {
    track("HistoricoPedidos");
  }

  @Override public void showLogin() {
    track("Login");
  }

  @Override public void showLoginEmail() {
    track("LoginEmail");
  }

  @Override public void showSignUp() {
    track("Cadastro");
  }

  @Override public void showConfirmEmail() {
    track("ConfirmarEmail");
  }

  @Override public void showMyAccount() {
    track("MinhaConta");
  }

  @Override public void showRegistrationData() {
    track("DadosCadastrais");
  }

  @Override public void showAddressNotServed() {
    track("EnderecoNaoAtendido");
  }

  /**
   * Prefixes the given name with "Lista ". For example, "Promo" becomes "Lista Promo", and
   * String.format turns a null name into "Lista null".
   */
  @Override public void showList(String listName) {
    track(String.format("Lista %s", listName));
  }

  /**
   * This method and the three below return a name without sending anything. Nothing is recorded
   * until the caller reports that name itself.
   */
  @Override public String privacyPolicyScreen() {
    return "PoliticaPrivacidade";
  }

  @Override public String hasRestaurantScreen() {
    return "TenhoRestaurante";
  }

  @Override public String contactScreen() {
    return "Contato";
  }

  @Override public String termsScreen() {
    return "TermosUso";
  }
}
