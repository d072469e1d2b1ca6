/*
 * Inherits everything from BaseTaskHolder without adding or overriding any member.
 */
package unnamed;

public class DefaultTask extends BaseTaskHolder {
}
