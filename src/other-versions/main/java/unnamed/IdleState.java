/*
 * Shared stateless idle ViewState, exposed as IDLE and printed as "Idle()".
 */
package unnamed;

public final class IdleState extends ViewState {
    public static final IdleState IDLE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
