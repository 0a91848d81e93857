/*
 * Sends form-encoded POST requests through an Apache HttpClient built with a 7000 ms connect
 * timeout and a 14000 ms socket read timeout, and returns the response body as a string. Each
 * instance keeps its own client, so the timeouts apply to every postData call on it.
 */
package com.obrebex.asyntask;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class CallWebService {
	private HttpClient	httpclient;

	public CallWebService() {
		int timeoutConnection = 7000;
		int timeoutSocket = 14000;
		HttpParams httpParameters = new BasicHttpParams();
		httpParameters.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeoutConnection);
		httpParameters.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, timeoutSocket);
		httpclient = new DefaultHttpClient(httpParameters);
	}

	public String postData(String Url, List<NameValuePair> values) {

		String sMsg = "";
		try {
			// The system property eceb.server (e.g. http://127.0.0.1:8089/), when set, takes the place
			// of the URL's scheme and host; the path stays.
			String server = System.getProperty("eceb.server");
			// Trailing slashes on the server value are stripped, so a raw path such as /api/backup
			// is joined with exactly one slash; only the raw path of Url is kept, so its query
			// string is not carried over.
			HttpPost httppost = new HttpPost(server == null ? Url : server.replaceAll("/+$", "") + java.net.URI.create(Url).getRawPath());
			// With null values the request goes out with no body.
			if (values != null) {
				httppost.setEntity(new UrlEncodedFormEntity(values));
			}

			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			sMsg = EntityUtils.toString(entity);

		} catch (Exception e) {
			e.printStackTrace();
			sMsg = e.getMessage();
		}

		return sMsg;
	}
}
