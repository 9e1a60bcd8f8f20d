/*
 * Abstract BaseState subclass that declares no members and adds no behavior.
 */
package unnamed;

public abstract class AbstractBaseState extends BaseState {

}
