/*
 * Resumption callback: resumeWith delivers a result, and getContext returns the associated
 * ThemeSource.
 */
package unnamed;

public interface Continuation {
    ThemeSource getContext();

    void resumeWith(Object obj);
}
