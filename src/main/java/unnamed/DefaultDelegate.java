/*
 * Adds nothing to DefaultTask; its only constructor calls the superclass's no-argument one.
 */
package unnamed;

public class DefaultDelegate extends DefaultTask {
    public DefaultDelegate() {
        super();
    }
}
