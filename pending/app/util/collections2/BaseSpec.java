/*
 * Abstract layer between SpecRoot and ConcreteSpec, adding no members.
 */
package app.util.collections2;

public abstract class BaseSpec extends SpecRoot {}
