/*
 * Mutable box around one public Cursor field, which starts as null.
 */
package dynamite;

import android.database.Cursor;

public final class CursorHolder
{
  public Cursor cursor;
  
  public CursorHolder() {}
}
