package com.jaltevio.io;

import android.app.Activity;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends one HTTP request per call on a new background thread and reports back on the activity's UI
 * thread, unless the activity has been destroyed by then.
 */
public class RequestNetwork {
	private final Activity activity;

	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}

	/**
	 * A reply goes to onResponse with its body and headers. Any exception goes to onErrorResponse
	 * with its message; HttpURLConnection throws on reading the body of a status of 400 or more, so
	 * such replies end there too.
	 */
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener listener) {
		// Each call gets its own thread, because Android throws NetworkOnMainThreadException for
		// network work on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					// The stream is closed even when reading fails. The whole body is kept in
					// memory.
					try (InputStream in = connection.getInputStream()) {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) != -1; ) {
							body.write(buffer, 0, n);
						}
					}
					// The bytes are decoded only once all have arrived, so a UTF-8 character split
					// across two reads stays whole.
					final String response = body.toString("UTF-8");
					final HashMap<String, Object> headers = new HashMap<>();
					// The status line is listed under a null key and is left out.
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						if (header.getKey() != null) {
							headers.put(header.getKey(), TextUtils.join(", ", header.getValue()));
						}
					}
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!activity.isDestroyed()) listener.onResponse(tag, response, headers);
						}
					});
				} catch (final Exception e) {
					// e is final so that the posted Runnable can read it. Its message may be null.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!activity.isDestroyed()) listener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

		void onErrorResponse(String tag, String message);
	}
}
