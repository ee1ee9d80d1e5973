/*
 * Static helpers and state shared by every subclass: drawable loading that prefers AppCompat and
 * falls back to ResourcesCompat, flow fusion with bit-selected defaults, a parallelism check, and
 * a lazy lookup of a class loader taken from a long-lived named thread. The statics enabled,
 * classLoader and loaderThread are process-wide. The class-loader lookup fills classLoader and
 * loaderThread only inside its synchronized method. Subclasses supply the three abstract
 * operations, which this class never calls.
 */
package dynamite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;

import com.google.firebase.events.Event;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public abstract class LoaderBase {
  /**
   * Once cleared it stays false for the process. Volatile makes the switch visible to every
   * thread.
   */
  public static volatile boolean enabled = true;
  /**
   * Cached lookup result. While it is null, every call to getDynamiteClassLoader re-reads the
   * thread's context class loader.
   */
  public static ClassLoader classLoader;

  /**
   * A null value makes the next lookup search the thread groups again.
   */
  public static Thread loaderThread;

  public static StringBuilder createStringBuilder(String text)
  {
    return new StringBuilder(text);
  }

  /**
   * Zero and negative values throw; 1 is the smallest accepted level.
   */
  public static final void checkParallelism(int parallelism) {
    if (parallelism < 1)
    {
      throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
    }
  }

  // Bits in defaults select the default context, capacity and overflow policy.
  public static Flow flowOnContext(FusibleFlow instance,
                                     HandlerDispatcher context, int capacity, BufferOverflow onBufferOverflow, int defaults) {
    // For example, defaults 0x5 gives EmptyCoroutineContext and SUSPEND but keeps capacity, while
    // defaults 0 passes all three arguments unchanged.
    return instance.fuse((defaults & 0x1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
        (defaults & 0x2) != 0 ? -3 : capacity,
        (defaults & 0x4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
  }

  /**
   * AppCompat is tried first while enabled, then ResourcesCompat with the given theme or the
   * target's own theme. context serves only in the package-name comparison.
   */
  public static Drawable loadDrawable(Context context, Context targetContext, int resId, Resources.Theme theme)
  {
    try
    {
      if (enabled) {
        return loadCompatDrawable(targetContext, resId, theme);
      }
    }
    catch (NoClassDefFoundError e)
    {
      // AppCompat is turned off for all later calls, and this call falls through to the
      // ResourcesCompat path.
      enabled = false;
    }
    catch (IllegalStateException e)
    {
      // For another package's context, the drawable is retried through ContextCompat. For the
      // same package, the exception is rethrown.
      if (!context.getPackageName().equals(targetContext.getPackageName())) {
        return ContextCompat.getDrawable(targetContext, resId);
      }
      throw e;
    }
    catch (Resources.NotFoundException e) {}
    if (theme == null) {
      theme = targetContext.getTheme();
    }
    return ResourcesCompat.getDrawable(targetContext.getResources(), resId, theme);
  }

  /**
   * A non-null theme is wrapped together with its resources' configuration, so the drawable
   * resolves against that theme. A null theme uses context as it is.
   */
  public static Drawable loadCompatDrawable(Context context, int resId, Resources.Theme theme)
  {
    if (theme != null)
    {
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, theme);
      themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
      context = themedContext;
    }
    return AppCompatResources.getDrawable(context, resId);
  }

  // Finds or starts the shared "GmsDynamite" thread and returns its context class loader.
  public static synchronized ClassLoader getDynamiteClassLoader()
  {
    if (classLoader == null)
    {
      Thread thread = loaderThread;
      ClassLoader loader = null;
      if (thread == null)
      {
        // The search starts from the main thread's group. If that group is null, no thread is
        // found, and both loaderThread and classLoader stay null.
        ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (mainGroup != null)
        {
          // Locking Void.class serializes this search with any other code holding that lock, so
          // two callers do not both create the group or thread.
          synchronized (Void.class)
          {
            ThreadGroup group;
            try
            {
              int groupCount = mainGroup.activeGroupCount();
              ThreadGroup[] groups = new ThreadGroup[groupCount];
              // enumerate recurses into subgroups by default and fills at most groupCount slots.
              // The same holds for the thread scan below.
              mainGroup.enumerate(groups);
              group = null;
              for (int i = 0; i < groupCount; i++)
              {
                if ("dynamiteLoader".equals(groups[i].getName()))
                {
                  group = groups[i];
                  break;
                }
              }
              if (group == null)
              {
                // A group of that name is created under the main group when none exists.
                group = new ThreadGroup(mainGroup, "dynamiteLoader");
              }
              int threadCount = group.activeCount();
              Thread[] threads = new Thread[threadCount];
              group.enumerate(threads);
              for (int i = 0; i < threadCount; i++)
              {
                if ("GmsDynamite".equals(threads[i].getName()))
                {
                  thread = threads[i];
                  break;
                }
              }
            }
            catch (SecurityException e)
            {
              // The message is discarded, and clearing both values means no thread is started on
              // this call.
              e.getMessage();
              thread = null;
              group = null;
            }
            if (group != null && thread == null)
            {
              try
              {
                // A thread started here has a null context class loader, so the lookup through it
                // yields null until something sets that loader.
                thread = new KeepAliveThread(group, "GmsDynamite");
                thread.setContextClassLoader(null);
                thread.start();
              }
              catch (SecurityException e)
              {
                e.getMessage();
              }
            }
          }
        }
        // The result is cached even when null, in which case the next call searches again.
        loaderThread = thread;
      }
      if (thread != null)
      {
        synchronized (thread)
        {
          try
          {
            // The lock is the thread's own monitor. KeepAliveThread's run loop releases it inside
            // wait(), so this lock can be taken.
            loader = loaderThread.getContextClassLoader();
          }
          catch (SecurityException e)
          {
            e.getMessage();
          }
        }
      }
      // A null loader leaves the cache empty. loaderThread is already set, so later calls skip the
      // search and only re-read the loader.
      classLoader = loader;
    }
    return classLoader;
  }

  /**
   * Each concrete subclass supplies getTopics, onError and handleEvent; none is called here.
   */
  public abstract Object getTopics(GetTopicsRequest request, Continuation continuation);

  public abstract void onError(Throwable error);

  public abstract void handleEvent(Event event);
}
