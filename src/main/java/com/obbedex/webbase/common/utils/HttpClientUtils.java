package com.obbedex.webbase.common.utils;

import java.io.IOException;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Static one-shot HTTP helpers. Each call builds its own client and closes it before returning, so
 * no connections are pooled between calls.
 */
public class HttpClientUtils {
	// 连接时间
	private static int HTTP_CONNECT_TIMEOUT = 30000;

	// 请求时间
	private static int HTTP_SOCKET_TIMEOUT = 30000;

	/**
	 * <p>
	 * 请求的URL，
	 * 
	 * @param reqURL
	 * @throws IOException
	 * @return String
	 */
	public static String doGetURL(String reqURL, Map<String, String> headerMap)
			throws IOException {
		// This client is closed in the finally block, so it must not be kept or shared beyond this
		// call.
		CloseableHttpClient httpclient = HttpClients.createDefault();
		// Both timeouts are 30000 ms, which is 30 seconds each for connecting and for waiting on
		// data.
		RequestConfig requestConfig = RequestConfig.custom()
				.setSocketTimeout(HTTP_SOCKET_TIMEOUT)
				.setConnectTimeout(HTTP_CONNECT_TIMEOUT).build();// 设置请求和传输超时时间
		CloseableHttpResponse response = null;
		HttpGet httpget = new HttpGet(reqURL);
		httpget.setConfig(requestConfig);
		String responseContent = null;
		HttpEntity entity = null;
		try {
			// Header values replace any earlier value with the same name. A null map sends only
			// the client's default headers.
			if (headerMap != null) {
				Set<Entry<String, String>> hs = headerMap.entrySet();
				for (Entry<String, String> entry : hs) {
					httpget.setHeader(entry.getKey(), entry.getValue());
				}

			}
			response = httpclient.execute(httpget);

			entity = response.getEntity();
			// The body is always decoded as UTF-8, whatever charset the response declares. A
			// response without an entity yields null.
			if (null != entity) {
				responseContent = EntityUtils.toString(entity, "UTF-8");
			}

		} catch (Exception e) {
			// Any failure is printed and swallowed, so callers get null rather than an exception.
			System.out.println(e);
		} finally {
			close(entity, response, httpclient);
		}
		return responseContent;
	}

	/**
	 * <p>
	 * 请求的URL，
	 * 
	 * @param reqURL
	 * @param body
	 * @param mediaType
	 * @throws IOException
	 * @return String
	 */
	public static String doPostURL(String reqURL, String mediaType,
			String body, Map<String, String> headerMap) throws IOException {

		// Like doGetURL, each call creates a client and closes it in the finally block.
		CloseableHttpClient httpclient = HttpClients.createDefault();
		RequestConfig requestConfig = RequestConfig.custom()
				.setSocketTimeout(HTTP_SOCKET_TIMEOUT)
				.setConnectTimeout(HTTP_CONNECT_TIMEOUT).build();// 设置请求和传输超时时间
		CloseableHttpResponse response = null;
		HttpPost httpPost = new HttpPost(reqURL);
		httpPost.setConfig(requestConfig);
		String responseContent = null;
		HttpEntity entity = null;
		try {

			// This is set before the header map is applied, so a "Content-Type" entry in headerMap
			// overrides mediaType.
			httpPost.setHeader("Content-Type", mediaType);
			// The body is encoded as UTF-8. The charset is not added to the Content-Type header
			// here.
			httpPost.setEntity(new StringEntity(body, Consts.UTF_8));
			if (headerMap != null) {
				Set<Entry<String, String>> hs = headerMap.entrySet();
				for (Entry<String, String> entry : hs) {
					httpPost.setHeader(entry.getKey(), entry.getValue());
				}

			}
			response = httpclient.execute(httpPost);

			entity = response.getEntity();
			if (null != entity) {
				responseContent = EntityUtils.toString(entity, "UTF-8");
			}
			System.out.println("");

		} catch (Exception e) {
			// Failures are printed and swallowed, so the method returns null instead of throwing.
			System.out.println(e);
		} finally {
			close(entity, response, httpclient);
		}
		return responseContent;
	}

	/**
	 * Cleanup order: drain the entity, then close the response, then close the client, which is
	 * closed even when draining fails. Errors here are printed and do not change the caller's
	 * return value.
	 */
	private static void close(HttpEntity entity, CloseableHttpResponse response, CloseableHttpClient httpclient) {
		try {
			try {
				if (entity != null) {
					EntityUtils.consume(response.getEntity());
				}
				if (response != null) {
					response.close();
				}
			} finally {
				httpclient.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
