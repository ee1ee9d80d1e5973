package time;

// Stand-in for datatransport's WallTimeClock.
public class SystemClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
