/*
 * An about dialog. On creation it inflates its layout and reads the installed package's
 * versionName from the PackageManager. It shows that name through the version string resource, or
 * "-" when the lookup throws or gives null. Its close button gets a NavigationClickListener built
 * from this dialog and 4.
 */
package ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.allatix.cellcleaner.R;

import antivirus.listener.NavigationClickListener;

/** The drawer's "About": the app's name and version, closed by its button. */
public class InfoDialog extends AppCompatDialog {

    public static final int INIT_MARKER = 0;

    public InfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info);
        String version;
        try {
            version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        ((TextView) findViewById(R.id.tvVersion)).setText(getContext().getString(R.string.version, version == null ? "-" : version));
        findViewById(R.id.btnClose).setOnClickListener(new NavigationClickListener(this, 4));
    }
}
