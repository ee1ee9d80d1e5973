/*
 * Lets an animator read and write a view value by reflection-free calls, chosen by kind; any kind
 * other than 17 throws. Kind 17 maps to ScanAnimationView's scan line position.
 */
package androidx.appcompat.widget;

import android.util.Property;

import com.lib.base.view.ScanAnimationView;

/** Merged animation properties; kind picks which view value it reads and writes. */
public final class ViewProperty extends Property {
    public final int kind;

    public ViewProperty(String name, int kind, Class type) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object object) {
        switch (kind) {
            case 17:
                return ((ScanAnimationView) object).getScanLineY();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public final void set(Object object, Object value) {
        switch (kind) {
            case 17:
                ((ScanAnimationView) object).setScanLineY((Integer) value);
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
