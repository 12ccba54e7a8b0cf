/*
 * Builds a serializable record of one change between two Loggable states and renders its stored
 * change text as a short summary. The constructor stamps the current time and takes the name and
 * key from the first state, or from the second when the first state's value is null. It then
 * stores the change JSON that the first state produces against the second. getFormattedChanges
 * later scans that text for quoted values; id, account name and user id are left for callers to
 * set.
 */
package com.miretec.webservice.model.changetracker;

import com.miretec.webservice.model.log.Loggable.Loggable;

import java.io.Serializable;
import java.util.Date;

/**
 * @see Loggable
 */
public class ChangeTracker implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Long id;
	private Date date;
	private String accountName;
	private String change;
	private String friendlyName;
	private String object;
	private Long userId;
	
	/**
	 * from must be non-null; to is dereferenced for name or key only when from's value is null.
	 */
	public ChangeTracker(Loggable from, Loggable to){
		this.setDate(new Date());
		this.setFriendlyName(from.getName()!=null?from.getName():to.getName());
		this.setObject(from.getKey()!=null?from.getKey():to.getKey());
		this.setChange(from.getChangesJson(to));
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * Change to array
	 * 
	 * @return formated changes
	 */
	public String getFormattedChanges(){
		String formattedChanges = " ";
		
		boolean changes = change.contains("\"key\"");
		
		// Example: splitting [{"key":"price"},{"key":"size"}] gives [{, :"price"},{ and :"size"}];
		// the first piece has no :" and is skipped, the others yield price and size, so the result
		// is " price size ".
		String[] changesArray = changes ? change.split("\"key\"") : new String[]{change};
		
		for(String material: changesArray){
			int startIndex =  material.indexOf(":\"");
			
			if(startIndex>=0){
				int endIndex = material.indexOf("\"", startIndex+2);
				formattedChanges+=material.substring(startIndex+2, endIndex)+" ";
			}
		}
		
		return formattedChanges;
	}
	
	public void setChange(String change) {
		this.change = change;
	}

	public String getChange() {
		return change;
	}

	public String getFriendlyName() {
		return friendlyName;
	}

	public void setFriendlyName(String friendlyName) {
		this.friendlyName = friendlyName;
	}

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

}
