/*
 * Pairs a view with a map of captured values and a target list; equality and hashing are based on
 * the view and the map.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final View view;
    public final HashMap values = new HashMap();
    public final ArrayList targets = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            // The view is compared by identity and the map by contents; targets play no part, so
            // two holders that differ only in targets are equal.
            return this.view == transitionValues.view && this.values.equals(transitionValues.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same two parts that equals compares, so equal holders get equal hashes.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransitionValues@");
        sb.append(Integer.toHexString(hashCode()));
        sb.append(":\n    view = ");
        sb.append(this.view);
        sb.append("\n");
        String result = sb.toString().concat("    values:");
        for (String key : (Set<String>) this.values.keySet()) {
            result = result + "    " + key + ": " + this.values.get(key) + "\n";
        }
        return result;
    }
}
