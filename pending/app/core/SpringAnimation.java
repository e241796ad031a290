package app.core;

/**
 * SpringAnimation
 * Defines a spring including the final position of the spring and the stiffness and damping
 * coefficients of the spring. Given an initial position and initial velocity, it can then be
 * updated to find the position and velocity of the spring at a given time.
 */
public final class SpringAnimation {
    /**
     * Every update returns this same Vector2 and overwrites it.
     */
    public final Vector2 output;
    public double finalPosition;
    public double naturalFrequency;
    public double dampingRatio;
    public boolean initialized;
    public double startPosition;
    public double startVelocity;
    public double overdampedRootPlus;
    public double overdampedRootMinus;
    public double dampedFrequency;

    /**
     * Double.MAX_VALUE marks an unset final position; update throws until one is set.
     */
    public SpringAnimation() {
        this.output = new Vector2();
        // sqrt(1500) is about 38.73, a unit mass with stiffness 1500. A damping ratio of 0.5 is
        // underdamped.
        this.naturalFrequency = Math.sqrt(1500.0);
        this.dampingRatio = 0.5;
        this.initialized = false;
        this.finalPosition = Double.MAX_VALUE;
    }

    public SpringAnimation(float finalPosition) {
        this.output = new Vector2();
        this.naturalFrequency = Math.sqrt(1500.0);
        this.dampingRatio = 0.5;
        this.initialized = false;
        this.finalPosition = finalPosition;
    }

    /***
     * Takes in a time short duration of time and updates the position and velocity fields
     * @param currentPosition
     * The position of the previous frame
     * @param currentVelocity
     * The velocity of the previous frame
     * @param time
     * The time passes from the previous frame
     * @return The new position and velocity pair as a {@link Vector2} object
     */
    public Vector2 update(double currentPosition, double currentVelocity, long time) {
        // Roots and damped frequency are computed only on the first update. Later changes to
        // dampingRatio or naturalFrequency do not recompute them.
        if (!this.initialized) {
            if (this.finalPosition != Double.MAX_VALUE) {
                if (this.dampingRatio > 1.0) {
                    double d = -this.naturalFrequency;
                    double d2 = this.dampingRatio;
                    // Overdamped roots are -ζω ± ω√(ζ²−1). Both are negative, so motion decays
                    // without oscillating.
                    this.overdampedRootPlus = (d2 * d) + (Math.sqrt((d2 * d2) - 1.0) * this.naturalFrequency);
                    this.overdampedRootMinus = (-this.dampingRatio * this.naturalFrequency) - (Math.sqrt((this.dampingRatio * this.dampingRatio) - 1.0) * this.naturalFrequency);
                } else if (this.dampingRatio >= 0.0 && this.dampingRatio < 1.0) {
                    // With the defaults, ωd = 38.73 × √0.75 ≈ 33.54.
                    this.dampedFrequency = this.naturalFrequency * Math.sqrt(1.0 - (this.dampingRatio * this.dampingRatio));
                }
                this.initialized = true;
            } else {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
        }
        // time is in milliseconds; 16 gives 0.016 seconds.
        double d3 = time / 1000.0d;


        double newPosition;
        double newVelocity;
        // Works relative to the rest point; finalPosition is added back afterwards.
        double A = currentPosition - this.finalPosition;
        double C;
        double D;
        if (this.dampingRatio > 1.0) {
            D = ((this.overdampedRootMinus * A) - currentVelocity) / (this.overdampedRootMinus - this.overdampedRootPlus);
            C = A - D;
            newPosition = (C * Math.pow(Math.E, this.overdampedRootMinus * d3)) + (D * Math.pow(Math.E, this.overdampedRootPlus * d3));
            newVelocity = (C * this.overdampedRootMinus * Math.pow(Math.E, this.overdampedRootMinus * d3)) + (D * this.overdampedRootPlus * Math.pow(Math.E, this.overdampedRootPlus * d3));
        } else if (this.dampingRatio == 1.0) {
            C = (this.naturalFrequency * A) + currentVelocity;
            D = A + (C * d3);
            newPosition = Math.pow(Math.E, (-this.naturalFrequency) * d3) * D;
            newVelocity = ((D * (-this.naturalFrequency)) * Math.pow(Math.E, (-this.naturalFrequency) * d3)) + (Math.pow(Math.E, (-this.naturalFrequency) * d3) * C);
        } else {
            C = ((this.dampingRatio * this.naturalFrequency * A) + currentVelocity) * (1.0 / this.dampedFrequency);
            double D2 = 2.718281828459045D;
            newPosition = Math.pow(D2, (-this.naturalFrequency) * this.dampingRatio * d3) * ((A * Math.cos(this.dampedFrequency * d3)) + (C * Math.sin(this.dampedFrequency * d3)));
            newVelocity = (Math.pow(D2, (-this.naturalFrequency) * this.dampingRatio * d3) * (((-this.dampedFrequency * A) * Math.sin(this.dampedFrequency * d3)) + ((C * this.dampedFrequency) * Math.cos(this.dampedFrequency * d3)))) + ((-this.naturalFrequency) * this.dampingRatio * newPosition);
        }
        newPosition += this.finalPosition;
        // Both results are narrowed to float.
        this.output.value = (float) newPosition;
        this.output.velocity = (float) newVelocity;
        return this.output;
    }

}
