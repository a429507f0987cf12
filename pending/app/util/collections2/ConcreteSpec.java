/*
 * Empty abstract subclass of BaseSpec, adding nothing to the SpecRoot chain.
 */
package app.util.collections2;

public abstract class ConcreteSpec extends BaseSpec {}
