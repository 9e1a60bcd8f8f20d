// Stand-in for androidx.viewbinding (the registry here does not serve it): the interface that the
// generated binding classes implement, with the one member they call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
