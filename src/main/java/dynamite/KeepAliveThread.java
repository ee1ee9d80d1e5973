package dynamite;

public final class KeepAliveThread
  extends Thread
{
  public KeepAliveThread(ThreadGroup threadGroup, String name)
  {
    super(threadGroup, name);
  }
  
  // Parks the thread at the lowest priority until it is interrupted.
  @Override
  public final void run()
  {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
    synchronized (this)
    {
      try
      {
        for (;;)
        {
          // Loops because wait can wake spuriously. Only an interrupt ends the thread.
          wait();
        }
      }
      catch (InterruptedException e)
      {
        return;
      }
    }
  }
}
