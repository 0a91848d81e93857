/*
 * Holds one patient report as plain mutable properties: identity and contact details, a set of
 * care-step entries, a picture reference, a creation date and an int id. Every value except the id
 * is a String, so dates, phone numbers and care outcomes are stored as text and never parsed or
 * validated here. Each field has a matching getter and setter with no other logic, and nothing in
 * the class requires the setters to run in any order.
 */
package com.obrebex.adapter.itemproperty;

public class ReportsItems {
	private String patientFname;
	private String patientLname;
	private String patientDOB;
	private String patientmobile;

	/**
	 * The care-step fields from here to patientAdvised are Strings rather than booleans, so
	 * nothing limits what they hold; code that writes and reads them must agree on the values
	 * used.
	 */
	private String patientskintoskin;
	private String patientInitiate;
	private String patienteyeCare;
	private String patientcordCare;
	private String patientVitamin;
	private String patientExamBaby;
	private String patientTemp;
	private String patientweighBaby;
	private String patientImmunised;
	private String patientExplained;
	private String patientAdvised;
	/**
	 * Stored as a String, not image data, so whatever form the picture reference takes is decided
	 * by the code that sets it.
	 */
	private String patientPicture;

	public String getPatientFname() {
		return patientFname;
	}

	public void setPatientFname(String patientFname) {
		this.patientFname = patientFname;
	}

	public String getPatientLname() {
		return patientLname;
	}

	public void setPatientLname(String patientLname) {
		this.patientLname = patientLname;
	}

	public String getPatientDOB() {
		return patientDOB;
	}

	public void setPatientDOB(String patientDOB) {
		this.patientDOB = patientDOB;
	}

	public String getPatientmobile() {
		return patientmobile;
	}

	public void setPatientmobile(String patientmobile) {
		this.patientmobile = patientmobile;
	}

	public String getPatientskintoskin() {
		return patientskintoskin;
	}

	public void setPatientskintoskin(String patientskintoskin) {
		this.patientskintoskin = patientskintoskin;
	}

	public String getPatientInitiate() {
		return patientInitiate;
	}

	public void setPatientInitiate(String patientInitiate) {
		this.patientInitiate = patientInitiate;
	}

	public String getPatienteyeCare() {
		return patienteyeCare;
	}

	public void setPatienteyeCare(String patienteyeCare) {
		this.patienteyeCare = patienteyeCare;
	}

	public String getPatientcordCare() {
		return patientcordCare;
	}

	public void setPatientcordCare(String patientcordCare) {
		this.patientcordCare = patientcordCare;
	}

	public String getPatientVitamin() {
		return patientVitamin;
	}

	public void setPatientVitamin(String patientVitamin) {
		this.patientVitamin = patientVitamin;
	}

	public String getPatientExamBaby() {
		return patientExamBaby;
	}

	public void setPatientExamBaby(String patientExamBaby) {
		this.patientExamBaby = patientExamBaby;
	}

	public String getPatientTemp() {
		return patientTemp;
	}

	public void setPatientTemp(String patientTemp) {
		this.patientTemp = patientTemp;
	}

	public String getPatientweighBaby() {
		return patientweighBaby;
	}

	public void setPatientweighBaby(String patientweighBaby) {
		this.patientweighBaby = patientweighBaby;
	}

	public String getPatientImmunised() {
		return patientImmunised;
	}

	public void setPatientImmunised(String patientImmunised) {
		this.patientImmunised = patientImmunised;
	}

	public String getPatientExplained() {
		return patientExplained;
	}

	public void setPatientExplained(String patientExplained) {
		this.patientExplained = patientExplained;
	}

	public String getPatientAdvised() {
		return patientAdvised;
	}

	public void setPatientAdvised(String patientAdvised) {
		this.patientAdvised = patientAdvised;
	}

	/**
	 * Reads patientCreatedDate, which is declared at the bottom of the class; Java fields can be
	 * used before their declaration, so this compiles and behaves like the other accessors.
	 */
	public String getPatientCreatedDate() {
		return patientCreatedDate;
	}

	public void setPatientCreatedDate(String patientCreatedDate) {
		this.patientCreatedDate = patientCreatedDate;
	}

	public String getPatientPicture() {
		return patientPicture;
	}

	public void setPatientPicture(String patientPicture) {
		this.patientPicture = patientPicture;
	}

	/**
	 * The id is an int, so it reads 0 until setId is called, while every String field reads null
	 * until set.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * These two fields sit after the accessors that use them; the position changes nothing about
	 * how the class behaves.
	 */
	private String patientCreatedDate;
	private int id;
}
