/*
 * Holds one checklist entry as a name paired with a checked flag; the flag reads false and the
 * name null until their setters are called.
 */
package com.obrebex.adapter.itemproperty;

public class CheckListItems {
	private String CheckListName;
	private boolean checkListChecked;

	public boolean isCheckListChecked() {
		return checkListChecked;
	}

	public void setCheckListChecked(boolean checkListChecked) {
		this.checkListChecked = checkListChecked;
	}

	public String getCheckListName() {
		return CheckListName;
	}

	public void setCheckListName(String checkListName) {
		CheckListName = checkListName;
	}

}
