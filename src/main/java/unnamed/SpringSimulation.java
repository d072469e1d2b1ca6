/*
 * Moves a damped spring toward finalPosition with the exact solution of the spring equation, so
 * each call jumps straight to the state deltaMs later instead of stepping through it. Stiffness
 * sets naturalFreq as its square root, and dampingRatio picks the overdamped, critically damped or
 * underdamped formula. The rates each formula needs are computed on the first updateValues call
 * and cached until setStiffness clears initialized.
 */
package unnamed;

public final class SpringSimulation {
    /**
     * Reused for every result: updateValues returns this same object, so callers must read or copy
     * it before the next call.
     */
    public final MotionAnimation.MotionState state = new MotionAnimation.MotionState();

    /**
     * MAX_VALUE marks the target as unset; updateValues throws until a real position is given.
     */
    public double finalPosition = Double.MAX_VALUE;

    /**
     * Overdamped decay rates, naturalFreq times (-ratio ± sqrt(ratio² - 1)); both are negative and
     * set only when ratio > 1.
     */
    public double gammaPlus;

    public double gammaMinus;

    /**
     * Default stiffness 1500 gives about 38.73 rad/s.
     */
    public double naturalFreq = Math.sqrt(1500.0d);

    public double dampingRatio = 0.5d;

    /**
     * Oscillation rate, used only when 0 <= ratio < 1; with the defaults it is sqrt(0.75) x 38.73
     * ≈ 33.54.
     */
    public double dampedFreq;

    public boolean initialized = false;

    public double valueThreshold;

    public double velocityThreshold;

    public SpringSimulation() {
    }

    public SpringSimulation(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringSimulation setStiffness(float stiffness) {
        if (stiffness <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        // Cleared so the cached rates are rebuilt from the new frequency on the next update.
        this.naturalFreq = Math.sqrt(stiffness);
        this.initialized = false;
        return this;
    }

    // Closed-form solution of the damped spring after the elapsed time.
    public MotionAnimation.MotionState updateValues(double value, double velocity, long deltaMs) {
        if (!this.initialized) {
            if (this.finalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            double ratio = this.dampingRatio;
            if (ratio > 1.0d) {
                double freq = this.naturalFreq;
                this.gammaPlus = (Math.sqrt((ratio * ratio) - 1.0d) * freq) + ((-ratio) * freq);
                this.gammaMinus = ((-ratio) * freq) - (Math.sqrt((ratio * ratio) - 1.0d) * freq);
            } else if (ratio >= 0.0d && ratio < 1.0d) {
                this.dampedFreq = Math.sqrt(1.0d - (ratio * ratio)) * this.naturalFreq;
            }
            this.initialized = true;
        }
        double time = deltaMs / 1000.0d;
        // The equation is solved around a rest point of zero, and finalPosition is added back when
        // the value is stored.
        double offset = value - this.finalPosition;
        double ratio = this.dampingRatio;
        double newOffset;
        double newVelocity;
        if (ratio > 1.0d) {
            double gammaMinus = this.gammaMinus;
            double gammaPlus = this.gammaPlus;
            // Chosen so that coeffA + coeffB equals offset and the velocity at time 0 equals the
            // input velocity.
            double coeffA = offset - (((gammaMinus * offset) - velocity) / (gammaMinus - gammaPlus));
            double coeffB = ((offset * gammaMinus) - velocity) / (gammaMinus - gammaPlus);
            newOffset = (Math.pow(Math.E, gammaPlus * time) * coeffB) + (Math.pow(Math.E, gammaMinus * time) * coeffA);
            newVelocity = (Math.pow(Math.E, gammaPlus * time) * (coeffB * gammaPlus)) + (Math.pow(Math.E, gammaMinus * time) * (coeffA * gammaMinus));
        } else if (ratio == 1.0d) {
            double freq = this.naturalFreq;
            double coeffB = (freq * offset) + velocity;
            double shifted = (coeffB * time) + offset;
            newOffset = Math.pow(Math.E, (-freq) * time) * shifted;
            newVelocity = (Math.pow(Math.E, (-freq) * time) * coeffB) + (Math.pow(Math.E, (-freq) * time) * shifted * (-freq));
        } else {
            double invDampedFreq = 1.0d / this.dampedFreq;
            double freq = this.naturalFreq;
            double coeffB = ((ratio * freq * offset) + velocity) * invDampedFreq;
            // With the defaults and 16 ms: decay = e^(-0.5 x 38.73 x 0.016) ≈ 0.73, so each frame
            // shrinks the swing by about 27%.
            double decay = Math.pow(Math.E, (-ratio) * freq * time);
            newOffset = ((Math.sin(this.dampedFreq * time) * coeffB) + (Math.cos(this.dampedFreq * time) * offset)) * decay;
            newVelocity = (((Math.cos(this.dampedFreq * time) * (coeffB * this.dampedFreq)) + (Math.sin(this.dampedFreq * time) * ((-this.dampedFreq) * offset))) * decay) + ((-freq) * newOffset * ratio);
        }
        MotionAnimation.MotionState motionState = this.state;
        motionState.value = (float) (newOffset + this.finalPosition);
        motionState.velocity = (float) newVelocity;
        return motionState;
    }
}
