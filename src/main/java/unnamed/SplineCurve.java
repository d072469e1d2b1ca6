/*
 * Holds a piecewise-linear curve of periods over positions in 0..1 and uses the curve's integral
 * as the phase of a periodic wave. addPoint keeps positions and periods as sorted parallel arrays
 * and rebuilds slopes as the running integral at each point. getValue interpolates the period
 * between neighbouring points. getIntegral adds the exact integral of the current segment to
 * slopes at the segment's start, and getWaveValue turns that integral into a wave value. Reads
 * need points added first, enough to bracket the queried position.
 */
package unnamed;

import java.util.Arrays;

public class SplineCurve {
    /**
     * Selects the shape in getWaveValue: 1 to 6 pick the shapes listed there, and any other value
     * gives a sine.
     */
    public int waveType;
    public float[] periods = new float[0];
    /**
     * Parallel to periods and kept in ascending order by addPoint.
     */
    public double[] positions = new double[0];
    /**
     * Running integral of the periods at each position; null until the first addPoint.
     */
    public double[] slopes;


    public SplineCurve() {
    }

    @Override
    public String toString() {
        return "pos =" + Arrays.toString(positions) + " period=" + Arrays.toString(periods);
    }

    /**
     * Keeps positions sorted, and an equal position goes before the existing one. slopes is rebuilt
     * at the new length as the running integral at each point, which getIntegral reads.
     */
    public void addPoint(double d, float f) {
        int insertionPoint;
        int length = this.periods.length + 1;
        int binarySearch = Arrays.binarySearch(this.positions, d);
        if (binarySearch < 0) {
            insertionPoint = (-binarySearch) - 1;
        } else {
            insertionPoint = binarySearch;
        }
        this.positions = Arrays.copyOf(this.positions, length);
        this.periods = Arrays.copyOf(this.periods, length);
        this.slopes = new double[length];
        double[] positionArray = this.positions;
        // After copyOf grows the arrays by one, the tail is shifted right by one to open a slot at
        // insertionPoint.
        System.arraycopy(positionArray, insertionPoint, positionArray, insertionPoint + 1, (length - insertionPoint) - 1);
        System.arraycopy(this.periods, insertionPoint, this.periods, insertionPoint + 1, (length - insertionPoint) - 1);
        this.positions[insertionPoint] = d;
        this.periods[insertionPoint] = f;
        for (int i = 1; i < length; i++) {
            // Trapezoid rule: points (0, period 1) and (1, period 3) give slopes[1] = 0 + (1 +
            // 3)/2 * 1 = 2.
            this.slopes[i] = this.slopes[i - 1] + ((this.periods[i - 1] + (double) this.periods[i]) / 2.0d) * (this.positions[i] - this.positions[i - 1]);
        }
    }


    /**
     * Linearly interpolates the period at d. d is kept strictly inside 0..1, and the stored
     * positions must bracket it because index and index - 1 are both read. With points (0, 1) and
     * (1, 3), getValue(0.5) uses slope 2 and gives 1 + 2 * 0.5 = 2.
     */
    public double getValue(double d) {
        if (d <= 0.0d) {
            d = 1.0E-5d;
        } else if (d >= 1.0d) {
            d = 0.999999d;
        }
        int binarySearch = Arrays.binarySearch(this.positions, d);
        double result = 0.0d;
        if (binarySearch > 0) {
            return this.periods[binarySearch];
        }
        if (binarySearch != 0) {
            int index = (-binarySearch) - 1;
            int previous = index - 1;
            float[] periodArray = this.periods;
            double[] positionArray = this.positions;
            double slope = (periodArray[index] - periodArray[previous]) / (positionArray[index] - positionArray[previous]);
            float f = periodArray[previous];
            result = ((f - (slope * positionArray[previous])) + (slope * d));
        }
        return result;
    }

    /**
     * Integral of the piecewise linear period curve up to the given position.
     *
     * @param d position, clamped to 0..1
     * @return integral
     */
    public double getIntegral(double d) {
        if (d < 0.0d) {
            d = 0.0d;
        } else if (d > 1.0d) {
            d = 1.0d;
        }
        int binarySearch = Arrays.binarySearch(this.positions, d);
        double result = 0.0d;
        // An exact hit after the first point returns the stored running integral; a hit on the
        // first point returns 0, which equals slopes[0].
        if (binarySearch > 0) {
            return this.slopes[binarySearch];
        }
        if (binarySearch != 0) {
            int index = (-binarySearch) - 1;
            int previous = index - 1;
            float[] periodArray = this.periods;
            float f = periodArray[index];
            double[] positionArray = this.positions;
            double slope = (f - periodArray[previous]) / (positionArray[index] - positionArray[previous]);
            double base = this.slopes[previous];
            float f2 = periodArray[previous];
            double startPosition = positionArray[previous];
            // Adds the exact integral of the line period(x) = (f2 - slope * startPosition) + slope
            // * x, from startPosition to d, to the running total at startPosition. With points (0,
            // 1) and (1, 3), getIntegral(0.5) is 0 + 1 * 0.5 + 2 * 0.25 / 2 = 0.75.
            result = base + ((f2 - (positionArray[previous] * slope)) * (d - positionArray[previous])) + ((slope * ((d * d) - (startPosition * startPosition))) / 2.0d);
        }
        return result;
    }

    /**
     * Treats getIntegral(d) as a phase counted in cycles and shapes it by waveType. At phase 0.25
     * the default sine gives 1, case 5 (cosine) gives 0, and case 1 (square) gives +1, since the
     * first half of each cycle is +1 and the second half -1.
     */
    public double getWaveValue(double d) {
        double shape;
        switch (this.waveType) {
            case 1:
                return Math.signum(0.5d - getIntegral(d) % 1.0d);
            case 2:
                // Triangle wave: 0 at phase 0, 1 at 0.25 and -1 at 0.75.
                shape = Math.abs(((getIntegral(d) * 4.0d + 1.0d) % 4.0d) - 2.0d);
                break;
            case 3:
                // Rising sawtooth: 0 at phase 0 and 0.5 at 0.25, then a jump to -1 at 0.5.
                return ((getIntegral(d) * 2.0d + 1.0d) % 2.0d) - 1.0d;
            case 4:
                // Falling sawtooth, the negation of case 3: 0 at phase 0 and -0.5 at 0.25.
                shape = ((getIntegral(d) * 2.0d) + 1.0d) % 2.0d;
                break;
            case 5:
                return Math.cos(getIntegral(d) * 6.283185307179586d);
            case 6:
                // Squared triangle, 1 - (1 - |(4p mod 4) - 2|)², which is 0 at phases 0 and 0.5
                // and 1 at 0.25 and 0.75, so it repeats twice per cycle.
                double triangle = 1.0d - Math.abs(((getIntegral(d) * 4.0d) % 4.0d) - 2.0d);
                shape = triangle * triangle;
                break;
            default:
                return Math.sin(getIntegral(d) * 6.283185307179586d);
        }
        return 1.0d - shape;
    }

}
