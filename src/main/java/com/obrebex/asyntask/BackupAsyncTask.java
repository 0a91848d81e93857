/*
 * Runs one form-encoded POST off the main thread: doInBackground sends the pairs given to the
 * constructor to the first execute argument through CallWebService, and onPostExecute passes the
 * response text, or an error message, to the listener.
 */
package com.obrebex.asyntask;

import android.os.AsyncTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class BackupAsyncTask extends AsyncTask<String, Void, String> {

	private CallWebService			callwebservice;
	private IOnLoadListener			onLoadListener;

	List<NameValuePair>				nameValuePairs;

	public BackupAsyncTask(List<NameValuePair> values) {
		nameValuePairs = values;

	}

	@Override
	protected String doInBackground(String... params) {
		callwebservice = new CallWebService();

		return callwebservice.postData(params[0], nameValuePairs);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// The listener is read only when the task finishes, so it may be set after execute; with
		// none set, the result is dropped.
		if (onLoadListener != null) {

			onLoadListener.onLoadComplete(result);

		}
	}

	public interface IOnLoadListener {
		public void onLoadComplete(String result);
	}

	/**
	 * @return the onLoadListener
	 */
	public IOnLoadListener getOnLoadListener() {
		return onLoadListener;
	}

	/**
	 * @param onLoadListener
	 *            the onLoadListener to set
	 */
	public void setOnLoadListener(IOnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}
}
