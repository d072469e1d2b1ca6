/*
 * Declares one source of the current time as a long; units are left to each implementer.
 */
package unnamed;

public interface Clock2 {

  long getCurrentTime();

}
