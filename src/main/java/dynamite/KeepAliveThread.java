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
    // 19 is Android's lowest thread priority.
    android.os.Process.setThreadPriority(19);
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
