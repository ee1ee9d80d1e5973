package hardware;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** CPU facts for the device screen: 0 hardware name, 1 CPU model, 2 number of cores. */
public final class HardwareInfo {
    public static String getInfo(int kind) {
        switch (kind) {
            case 0: {
                // Falls back to Build values when /proc/cpuinfo lacks the key or cannot be read.
                String hardware = cpuInfoValue("Hardware");
                return hardware != null ? hardware : Build.HARDWARE;
            }
            case 1: {
                // "model name" is tried first, and "Processor" only when it is absent.
                String model = cpuInfoValue("model name");
                if (model == null) {
                    model = cpuInfoValue("Processor");
                }
                return model != null ? model : Build.BOARD;
            }
            default:
                // Any other kind returns the processors available to the VM, as text.
                return String.valueOf(Runtime.getRuntime().availableProcessors());
        }
    }

    /** The value of the first "key : value" line of /proc/cpuinfo with this key, or null. */
    public static String cpuInfoValue(String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // A line starting with a colon is skipped. Keys are trimmed and compared
                // case-sensitively, so "processor : 0" does not match "Processor".
                if (colon > 0 && line.substring(0, colon).trim().equals(key)) {
                    return line.substring(colon + 1).trim();
                }
            }
        } catch (IOException ignored) {
        }
        // A read error gives the same null as a missing key.
        return null;
    }
}
