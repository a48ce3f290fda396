/*
 * Lets a type expose the JcaContext, or a subtype of it, that it uses.
 */
package app.crypto;

public interface JcaProvider<T extends JcaContext> {
   T getJCAContext();
}
