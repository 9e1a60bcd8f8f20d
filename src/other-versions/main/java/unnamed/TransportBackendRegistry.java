/*
 * Creates and caches one TransportBackend per backend name, on demand. getBackend asks the
 * SourceSupplier for a factory and builds the backend from a TransportContext. That context
 * combines the environment's application context, its two clocks and the name, and the backend is
 * then stored in the map. Every map access happens under the instance lock, so concurrent callers
 * for the same name share one backend.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class TransportBackendRegistry {

    public final HashMap backends;

    public final SourceSupplier factoryRegistry;

    public final CreationEnvironment creationContext;

    public TransportBackendRegistry(Context context, CreationEnvironment creationContext) {
        SourceSupplier pairs = new SourceSupplier(context);
        this.backends = new HashMap();
        this.factoryRegistry = pairs;
        this.creationContext = creationContext;
    }

    public final TransportBackend getBackend(String str) {
        TransportBackend backendFactory1;
        synchronized (this) {
            if (!this.backends.containsKey(str)) {
                CctBackendFactory backendFactory = this.factoryRegistry.getBackendFactory(str);
                // A name with no factory returns null and is not cached, so the lookup repeats on
                // every call.
                if (backendFactory != null) {
                    CreationEnvironment env = this.creationContext;
                    TransportBackend backendFactory2 = backendFactory.create(new TransportContext((Context) env.applicationContext, (Clock) env.wallClock, (Clock) env.monotonicClock, str));
                    this.backends.put(str, backendFactory2);
                    return backendFactory2;
                } else {
                    return null;
                }
            }
            backendFactory1 = (TransportBackend) this.backends.get(str);
        }
        return backendFactory1;
    }
}
