package com.obrebex.adapter.itemproperty;

import com.obrebex.apputils.IConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one quiz question read from a quizs/*.json entry: its number, text, three options and the
 * number (1 to 3) of the right option.
 */
public class Questions implements IConstant.IJsonUtils {
	private int ques_no;
	private String question;
	private String opt1;
	private String opt2;
	private String opt3;
	private int ans;

	/**
	 * Reads all six keys; any one missing or not readable as its type throws JSONException and no
	 * object is made, so no field is ever defaulted.
	 */
	public Questions(JSONObject jsonObject) throws JSONException {
		ques_no = jsonObject.getInt(QUES_NO);
		question = jsonObject.getString(QUESTION);
		opt1 = jsonObject.getString(OPT1);
		opt2 = jsonObject.getString(OPT2);
		opt3 = jsonObject.getString(OPT3);
		ans = jsonObject.getInt(ANS);
	}

	public int getQues_no() {
		return ques_no;
	}

	public String getQuestion() {
		return question;
	}

	public String getOpt1() {
		return opt1;
	}

	public String getOpt2() {
		return opt2;
	}

	public String getOpt3() {
		return opt3;
	}

	public int getAns() {
		return ans;
	}

}
