/*
 * Subclass that passes null, 0 and null to the ChannelFlowBase constructor.
 */
package unnamed

class DefaultChannelFlow protected constructor() : ChannelFlowBase(null, 0, null)
