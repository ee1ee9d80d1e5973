/*
 * Lets one small object act as the callback for many Firebase, Play services Tasks, Commons IO and
 * app interfaces. The constructor fixes a payload and an integer kind, and each interface method
 * casts the payload to what it needs, switching on kind where several bodies share a method.
 * Bodies range from posting a transport request and grouping cursor rows to database transactions,
 * reflective access to library internals and UI updates. A kind paired with the wrong payload type
 * fails with ClassCastException only when the method runs, and checked exceptions leave through
 * rethrow without wrapping.
 */
package app.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;
import com.allatix.cellcleaner.R;
import com.lib.base.activity.StartActivity;
import com.lib.main.activity.MainActivity;
import com.lib.process.activity.AppProcessActivity;
import app.ads.ClickableLinkSpan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.input.SequenceReader;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterInputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

// One callback object for many interfaces; kind selects which body runs on payload.
public final class CallbackDispatcher implements SynchronizationGuard.CriticalSection, store.StoreFunction, Deferred.DeferredHandler, Continuation, SuccessContinuation, Function, startup.StartCallback, progress.UsageListener, progress.ProgressListener, IOFunction, IOTriFunction, IOSupplier
{
	/**
	 * Chooses the body in methods that switch on it; methods with a single body ignore it.
	 */
	public final int kind;
	/**
	 * The object every body acts on, cast on each call to the type that method and kind expect.
	 */
	public final Object payload;

	public CallbackDispatcher(Object payload, int kind)
	{
		this.kind = kind;
		this.payload = payload;
	}

	/**
	 * Serves the one-argument function interfaces; an exception from any branch reaches the caller
	 * unwrapped.
	 */
	@Override
	public final Object apply(Object obj)
	{
		try {
			switch (kind) {
				// Posts a gzip-compressed JSON body and turns the outcome into a status, an
				// optional redirect URL and a wait in milliseconds; redirects are handed back to
				// the caller instead of being followed.
				case 2 : {
					cct.CctBackend backend = (cct.CctBackend) payload;
					cct.HttpRequest request = (cct.HttpRequest) obj;

					URL url = request.url;

					if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
						String.format("Making request to: %s", url);
					}

					HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
					// The connect timeout is fixed at 30 seconds, while the read timeout comes
					// from the backend.
					connection.setConnectTimeout(30000);
					connection.setReadTimeout(backend.readTimeout);
					connection.setDoOutput(true);
					connection.setInstanceFollowRedirects(false);
					connection.setRequestMethod("POST");
					connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
					connection.setRequestProperty("Content-Encoding", "gzip");
					connection.setRequestProperty("Content-Type", "application/json");
					connection.setRequestProperty("Accept-Encoding", "gzip");
					String apiKey = request.apiKey;
					if (apiKey != null) {
						connection.setRequestProperty("X-Goog-Api-Key", apiKey);
					}

					try (OutputStream output = connection.getOutputStream();
							OutputStream gzip = new GZIPOutputStream(output)) {
						backend.dataEncoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzip)));
					}
					catch (ConnectException | UnknownHostException e) {
						Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
						return new cct.HttpResponse(500, null, 0L);
					}
					catch (EncodingException | IOException e) {
						Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
						return new cct.HttpResponse(400, null, 0L);
					}

					int status = connection.getResponseCode();

					if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
						String.format("Status Code: %d", status);
					}

					String contentType = connection.getHeaderField("Content-Type");

					Logging.d("CctTransportBackend", "Content-Type: %s", contentType);

					String contentEncoding = connection.getHeaderField("Content-Encoding");

					Logging.d("CctTransportBackend", "Content-Encoding: %s", contentEncoding);

					// Redirect statuses carry the Location header as the URL to retry; every other
					// non-200 status carries no URL and a zero wait.
					if (status == 302 || status == 301 || status == 307) {
						return new cct.HttpResponse(status, new URL(connection.getHeaderField("Location")), 0L);
					}
					if (status != 200) {
						return new cct.HttpResponse(status, null, 0L);
					}
					// Only a gzip Content-Encoding is decompressed; the parsed JSON body supplies
					// the wait before the next request.
					try (InputStream inputStream = connection.getInputStream();
							InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
						return new cct.HttpResponse(status, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).getNextRequestWaitMillis());
					}
				}
				// Groups rows into the payload map: column 0 is the key and columns 1 and 2 form
				// an entry. Rows that share a key collect in one set, created when that key is
				// first seen.
				case 9 : {
					Map entriesByKey = (Map) payload;
					Cursor cursor = (Cursor) obj;
					while (cursor.moveToNext()) {
						long key = cursor.getLong(0);
						Set<store.MetadataEntry> entries = (Set) entriesByKey.get(key);
						if (entries == null) {
							entries = new HashSet<>();
							entriesByKey.put(key, entries);
						}
						entries.add(new store.MetadataEntry(cursor.getString(1), cursor.getString(2)));
					}
					return null;
				}
				case 17 :
					// The logger's transformer: the event as JSON bytes.
					return SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode((SessionEvent) obj).getBytes(StandardCharsets.UTF_8);
				// The app groups read by android.support.v4.media.BackgroundRunnable 22, on the UI thread:
				// into the app manager's list, which replaces the progress bar.
				case 18 : {
					com.lib.appmanager.activity.AppManagerActivity appManager = (com.lib.appmanager.activity.AppManagerActivity) payload;
					// Clearing before adding makes each delivery replace the list instead of
					// appending to it.
					appManager.appInfos.clear();
					appManager.appInfos.addAll((java.util.List<com.lib.base.model.AppInfo>) obj);
					appManager.binding.progressbar.setVisibility(View.GONE);
					appManager.adapter.notifyDataSetChanged();
					return null;
				}
				// Any kind other than 2, 9, 17 and 18 lands here.
				// The threshold stream's target is the payload buffer.
				default :
					return (UnsynchronizedByteArrayOutputStream) payload;
			}
		} catch (Throwable undeclared) {
			// rethrow always throws itself; this throw only satisfies the compiler's need for the
			// branch to end.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Serves SuccessContinuation for every kind; the incoming value is ignored and an already
	 * completed task is returned.
	 */
	@Override
	public final Task then(Object obj)
	{
		ConfigFetchHandler.FetchResponse fetchPayload = (ConfigFetchHandler.FetchResponse) payload;
		// Once the fetched configs are cached, the fetch response is the result.
		return Tasks.forResult(fetchPayload);
	}

	/**
	 * Serves Continuation; of the kinds handled here, only kind 13 looks at the task's outcome.
	 */
	@Override
	public final Object then(Task task)
	{
		switch (kind) {
			// Runs the payload whether or not the task succeeded, then returns a task already
			// completed with null.
			case 11 :
				Runnable runnable = (Runnable) payload;
				runnable.run();
				return Tasks.forResult(null);
			case 13 :
				// A report handed to the transport is deleted from disk.
				if (task.isSuccessful()) {
					((CrashlyticsReportWithSessionId) task.getResult()).getReportFile().delete();
					return Boolean.TRUE;
				}
				return Boolean.FALSE;
			case 14 :
				// Counting down releases threads waiting on the latch once the count reaches zero,
				// whatever the task's outcome.
				CountDownLatch latch = (CountDownLatch) payload;
				latch.countDown();
				return null;
		}
		// Kinds other than 11, 13 and 14 expect the payload to be a Task, whose result is returned.
		return ((Task) payload).getResult();
	}

	/**
	 * Reads up to len bytes from the payload file into buffer at offset, returning the count read
	 * or -1 at end of file; a null offset or len throws NullPointerException on unboxing.
	 */
	@Override
	public final Object apply(Object buffer, Object offset, Object len) throws IOException
	{
		RandomAccessFile file = (RandomAccessFile) payload;
		return file.read((byte[]) buffer, ((Integer) offset).intValue(), ((Integer) len).intValue());
	}

	/**
	 * Kinds 26 and 28, and every kind other than 27, build a Commons IO stream or reader from the
	 * builder they hold; kind 27 instead advances the payload reader.
	 */
	@Override
	public final Object get()
	{
		switch (kind) {
			case 26 :
				CharSequenceInputStream.Builder builder = (CharSequenceInputStream.Builder) payload;
				return builder.get();
			case 27 :
				SequenceReader reader = (SequenceReader) payload;
				// The served class keeps nextReader() private: it closes the current reader and
				// returns the next one, or null.
				try {
					// getDeclaredMethod searches only SequenceReader itself, so the method must be
					// declared there and not inherited.
					Method nextReader = SequenceReader.class.getDeclaredMethod("nextReader");
					nextReader.setAccessible(true);
					return nextReader.invoke(reader);
				} catch (InvocationTargetException e) {
					// Unwrapping the cause lets the reader's own exception, such as an IOException
					// from closing, reach the caller as it was thrown.
					throw rethrow(e.getCause());
				} catch (ReflectiveOperationException e) {
					throw rethrow(e);
				}
			case 28 :
				UncheckedBufferedReader.Builder readerBuilder = (UncheckedBufferedReader.Builder) payload;
				return readerBuilder.get();
		}
		UncheckedFilterInputStream.Builder inputBuilder = (UncheckedFilterInputStream.Builder) payload;
		return inputBuilder.get();
	}

	/**
	 * Receives the provider once the deferred component is available; deferred.get() yields that
	 * component.
	 */
	@Override
	public final void handle(Provider deferred)
	{
		switch (kind) {
			case 10 :
				CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) payload;
				// The served class sets its private component reference only from its own handler.
				try {
					// setAccessible must run before the private field is read; a missing field
					// raises NoSuchFieldException, which is rethrown unchanged.
					Field available = CrashlyticsNativeComponentDeferredProxy.class.getDeclaredField("availableNativeComponent");
					available.setAccessible(true);
					((AtomicReference) available.get(proxy)).set(deferred.get());
				} catch (ReflectiveOperationException e) {
					throw rethrow(e);
				}
				break;
			default :
				// Every kind except 10 registers the payload listener as a rollouts-state
				// subscriber under the namespace firebase.
				CrashlyticsRemoteConfigListener listener = (CrashlyticsRemoteConfigListener) payload;
				((FirebaseRemoteConfigInterop) deferred.get()).registerRolloutsStateSubscriber("firebase", listener);
				break;
		}
	}

	// IOFunction and IOTriFunction both bring a default andThen(IOFunction) with unrelated return
	// types; no one object can be both compositions.
	@Override
	public final CallbackDispatcher andThen(IOFunction after)
	{
		// Any attempt to compose through this object fails at the moment andThen is called.
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object execute()
	{
		switch (kind) {
			case 3 : {
				store.EventStore eventStore = ((scheduling.Uploader) payload).eventStore;
				eventStore.inTransaction(new store.StoreTask(eventStore, 0));
				return null;
			}
			case 4 : {
				store.EventStore eventStore = (store.EventStore) payload;
				builders.MetricsBuilder metricsBuilder = new builders.MetricsBuilder(10);
				HashMap droppedBySource = new HashMap<>();
				SQLiteDatabase database = eventStore.getDatabase();
				// The query runs in its own transaction: marking it successful before
				// endTransaction commits it, while an exception skips the mark and endTransaction
				// rolls back.
				database.beginTransaction();
				metrics.ClientMetrics clientMetrics;
				try {
					// The callback gets the empty map and builder along with the cursor, and its
					// result is the metrics returned.
					clientMetrics = (metrics.ClientMetrics) store.EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
							new String[0]), new query.CursorCallback(eventStore, 4, droppedBySource, metricsBuilder));
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				return clientMetrics;
			}
			case 5 : {
				store.EventStore eventStore = (store.EventStore) payload;
				// The cutoff is the current clock time minus the configured clean-up age; for
				// example, a clock of 10,000 and an age of 3,000 pass 7,000.
				return eventStore.inTransaction(new store.CleanupTask(eventStore, eventStore.clock.getTime() - eventStore.config.cleanUpAge));
			}
		}
		// Any other kind reschedules each transport context that the store's transaction returns.
		scheduling.Rescheduler rescheduler = (scheduling.Rescheduler) payload;
		for (TransportContext target : rescheduler.eventStore.inTransaction(new cct.BackendFunction(7))) {
			rescheduler.scheduler.schedule(target, 1, false);
		}
		return null;
	}

	/**
	 * On the first start, clears the first-scan flag and shows a permission dialog; on every later
	 * start it proceeds straight on.
	 */
	@Override
	public final void onReady()
	{
		launch.StartController controller = (launch.StartController) payload;
		StartActivity activity = controller.activity;
		if (com.bumptech.glide.AppUtils.prefs.getBoolean("is_first_scan", true)) {
			// The flag is cleared before the dialog appears, so the dialog is not shown again on a
			// later start even if it was never answered.
			com.bumptech.glide.AppUtils.prefs.edit().putBoolean("is_first_scan", false).apply();
			permission.PermissionHelper permissionHelper = new permission.PermissionHelper(activity);
			View view = activity.getLayoutInflater().inflate(R.layout.dialog_ask_per, null, false);
			androidx.appcompat.app.AlertDialog.Builder br = new androidx.appcompat.app.AlertDialog.Builder(activity);
			br.setView(view);
			androidx.appcompat.app.AlertDialog dialog = br.create();
			TextView contentView = (TextView) view.findViewById(R.id.tvContent);
			((TextView) view.findViewById(R.id.tvTitle)).setText(R.string.permission_request);
			String description = activity.getString(R.string.des_ask_per);
			int linkColor = ContextCompat.getColor(activity, R.color.base_text);
			// The text between [ and ] becomes a clickable link without the brackets.
			int linkStart = description.indexOf("[");
			// The end index is moved back by one because removing [ shifts every later character
			// left. For ab[cd]e, linkStart 2 and linkEnd 4 span cd in abcde.
			int linkEnd = description.indexOf("]") - 1;
			// If a bracket is missing or nothing lies between the brackets, the description is
			// shown unchanged.
			if (linkStart >= 0 && linkEnd > linkStart) {
				SpannableString spannable = new SpannableString(description.replace("[", "").replace("]", ""));
				// Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
				spannable.setSpan(new ClickableLinkSpan(null, spannable, linkColor), linkStart, linkEnd, 18);
				// Without LinkMovementMethod the span would not receive clicks.
				contentView.setMovementMethod(LinkMovementMethod.getInstance());
				contentView.setText(spannable);
				// A highlight color of 0 is transparent, so tapping the link leaves no highlight.
				contentView.setHighlightColor(0);
			} else {
				contentView.setText(description);
			}
			view.findViewById(R.id.btnCancel).setOnClickListener(new launch.PermissionDialogClickListener(permissionHelper, dialog, 0));
			view.findViewById(R.id.btnConfirm).setOnClickListener(new launch.PermissionDialogClickListener(permissionHelper, dialog, 1));
			// With both set to false, back presses and outside taps leave the dialog open, so only
			// the two buttons can act on it.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		} else {
			activity.proceed(false);
		}
	}

	@Override
	public final void onUsage(long used, long total)
	{
		AppProcessActivity activity = (AppProcessActivity) payload;
		activity.binding.tvRam.setText(com.bumptech.glide.AppUtils.formatSize(used) + "/" + com.bumptech.glide.AppUtils.formatSize(total));
		// The percentage is used * 100 / total with integer division, for example 3 and 8 give 37.
		// A total of 0 throws ArithmeticException.
		int percent = (int) ((used * 100) / total);
		activity.binding.tvPercent.setText(String.valueOf(percent));
		activity.binding.progressbar.setProgress(percent);
	}

	@Override
	public final void onProgress(long used, long total)
	{
		MainActivity activity = (MainActivity) payload;
		// Float division keeps the fraction, so 3 and 8 give 37.5, and a total of 0 gives Infinity
		// or NaN instead of throwing.
		activity.binding.cleanButton.progressView.setProgress(((float) (used * 100)) / total);
	}

	// Lets checked exceptions pass through apply(Object), whose signature declares none.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes the cast to T a no-op, so the same throwable is thrown without wrapping
		// and without a checked-exception declaration.
		throw (T) thrown;
	}
}
