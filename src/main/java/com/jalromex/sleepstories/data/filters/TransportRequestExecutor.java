/*
 * Posts a gzip-compressed JSON log request over HttpURLConnection and turns the HTTP outcome into
 * a backend response object. send opens the connection with a fixed 30-second connect timeout and
 * the backend's read timeout, streams the encoded body, and then classifies the status. Redirects
 * carry the Location URL, other non-200 codes carry only the status, and 200 carries the parsed
 * body. Connection and encoding failures become synthetic 500 and 400 statuses instead of
 * propagating. The shared backend field is also used by f as a playlist cache repository, so its
 * type must suit the method called.
 */
package com.jalromex.sleepstories.data.filters;

import android.util.Log;

import gh.e_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TransportRequestExecutor implements on.y_2 {
	public final Object backend;

	public TransportRequestExecutor(Object obj) {
		this.backend = obj;
	}

	public tb.b_2.b_3 send(tb.b_2.a_2 backendRequest) throws IOException {
		tb.b_2 transportBackend = (tb.b_2) this.backend;
		URL url = backendRequest.a;
		String str = "TRuntime." + "CctTransportBackend";
		// Logs the target URL only when the tag allows info level, which Android numbers 4.
		if (Log.isLoggable(str, 4)) {
			Log.i(str, String.format("Making request to: %s", url));
		}
		HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
		httpURLConnection.setConnectTimeout(30000);
		httpURLConnection.setReadTimeout(transportBackend.g);
		httpURLConnection.setDoOutput(true);
		// Redirects are not followed automatically, so the 301, 302 and 307 handling below sees
		// them and returns the Location to the caller.
		httpURLConnection.setInstanceFollowRedirects(false);
		httpURLConnection.setRequestMethod("POST");
		httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
		httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
		httpURLConnection.setRequestProperty("Content-Type", "application/json");
		httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
		String str2 = backendRequest.c;
		// The API key header is sent only when the request carries one.
		if (str2 != null) {
			httpURLConnection.setRequestProperty("X-Goog-Api-Key", str2);
		}
		try {
			OutputStream outputStream = httpURLConnection.getOutputStream();
			try {
				GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
				try {
					gh.d_2 encoderConfig = transportBackend.a;
					ub.m_2 logRequest = backendRequest.b;
					BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
					e_2 encoderSettings = encoderConfig.a;
					gh.f_2 jsonEncoder = new gh.f_2(bufferedWriter, encoderSettings.a, encoderSettings.b, encoderSettings.c, encoderSettings.d);
					jsonEncoder.g(logRequest);
					jsonEncoder.i();
					jsonEncoder.b.flush();
				} catch (Throwable th) {
					try {
						gZIPOutputStream.close();
					} catch (Throwable th2) {
						th.addSuppressed(th2);
					}
					throw th;
				}
				// Closing the gzip stream before the underlying output writes the gzip trailer;
				// without it the body would be truncated.
				gZIPOutputStream.close();
			} catch (Throwable th) {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (Throwable th2) {
						th.addSuppressed(th2);
					}
				}
				throw th;
			}
			if (outputStream != null) {
				outputStream.close();
			}
		} catch (ConnectException | UnknownHostException e) {
			// Host lookup and connect failures are caught before the general IOException branch,
			// since both are IOException subclasses, and are reported as 500.
			zb.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
			return new tb.b_2.b_3(500, null, 0);
		} catch (eh.b_2 | IOException e2) {
			zb.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
			return new tb.b_2.b_3(400, null, 0);
		}
		int responseCode = httpURLConnection.getResponseCode();

		String str3 = "TRuntime." + "CctTransportBackend";
		if (Log.isLoggable(str3, 4)) {
			Log.i(str3, String.format("Status Code: %d", Integer.valueOf(responseCode)));
		}
		zb.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
		zb.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
		// Example: a 307 skips the body and returns the Location header as a URL, while a 404
		// returns just the code.
		if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
			if (responseCode != 200) {
				return new tb.b_2.b_3(responseCode, null, 0);
			}
			InputStream inputStream = httpURLConnection.getInputStream();
			tb.b_2.b_3 backendResponse;
			try {
				InputStream responseStream;
				// Decompresses only when the response declares gzip encoding; otherwise the raw
				// stream is parsed.
				if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
					responseStream = new GZIPInputStream(inputStream);
				} else {
					responseStream = inputStream;
				}
				try {
					backendResponse = new tb.b_2.b_3(responseCode, null, ub.u_2.a(new BufferedReader(new InputStreamReader(responseStream))).a);
				} catch (Throwable th) {
					if (responseStream != null) {
						try {
							responseStream.close();
						} catch (Throwable th2) {
							th.addSuppressed(th2);
						}
					}
					throw th;
				}
				if (responseStream != null) {
					responseStream.close();
				}
			} catch (Throwable th) {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (Throwable th2) {
						th.addSuppressed(th2);
					}
				}
				throw th;
			}
			if (inputStream != null) {
				inputStream.close();
			}
			return backendResponse;
		}
		return new tb.b_2.b_3(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0);
	}

	@Override
	public void f(io.reactivex.rxjava3.core.SingleEmitter a_3Var) {
		CustomPlaylistsCacheRepository.subscribeCacheReady((CustomPlaylistsCacheRepository) this.backend, a_3Var);
	}
}
