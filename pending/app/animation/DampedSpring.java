/*
 * Models a damped spring on a SpringState that keeps the square root of stiffness and the damping
 * ratio. The two sampling methods convert nanoseconds to whole milliseconds and write the target
 * into the shared state. They then call updateValues, which packs value and velocity into one
 * long. durationNanos picks one of three damping regimes, solves the displacement equation, and
 * refines the answer with Newton steps. The result estimates when the mass-scaled displacement
 * reaches a magnitude of 1. Sampling writes finalPosition, so all callers of one instance share
 * that field.
 */
package app.animation;

public final class DampedSpring implements SpringAnimation {

    public final SpringState spring;
    public final float mass;

    public DampedSpring(final float dampingRatio, final float stiffness, final float mass) {
        this.mass = mass;
        SpringState state = new SpringState();
        state.finalPosition = 1.0f;
        state.naturalFreq = Math.sqrt(50.0);
        state.dampingRatio = 1.0f;
        if (dampingRatio < 0.0f) {
            AnimationErrors.throwIllegalArgument("Damping ratio must be non-negative");
        }
        state.dampingRatio = dampingRatio;
        double currentFreq = state.naturalFreq;
        if ((float) (currentFreq * currentFreq) <= 0.0f) {
            AnimationErrors.throwIllegalArgument("Spring stiffness constant must be positive.");
        }
        // naturalFreq holds sqrt(stiffness), and durationNanos squares it to get stiffness back;
        // for example, stiffness 400 is stored as 20.
        state.naturalFreq = Math.sqrt(stiffness);
        this.spring = state;
    }

    public float valueAt(final float playTime, final float start, final float end) {
        return 0.0f;
    }

    public float velocityFromNanos(final long playTimeNanos, final float start, final float end, final float startVelocity) {
        // Integer division truncates, so 16_999_999 ns becomes 16 ms.
        final long playTimeMillis = playTimeNanos / 1000000L;
        this.spring.finalPosition = end;
        long longOut = this.spring.updateValues(start, startVelocity, playTimeMillis);
        // The high 32 bits of the packed long hold the float returned here; valueAtNanos reads the
        // low 32 bits instead.
        return Float.intBitsToFloat((int) (longOut >> 32));
    }

    public float valueAtNanos(final long playTimeNanos, final float start, final float end, final float startVelocity) {
        final long playTimeMillis = playTimeNanos / 1000000L;
        this.spring.finalPosition = end;
        long longOut = this.spring.updateValues(start, startVelocity, playTimeMillis);
        long unpcked = longOut & 4294967295L;
        int outToInt = (int) unpcked;
        return Float.intBitsToFloat(outToInt);
    }

    public long durationNanos(float initialValue, float targetValue, float initialVelocity) {
        double freq = spring.naturalFreq;
        float stiffness = (float)(freq * freq);
        float dampingRatio = spring.dampingRatio;
        
        // Dividing by mass rescales the problem: with mass 2, a 100-unit gap is solved as 50, and
        // the fixed threshold of 1 applies to these scaled units.
        float valueDelta = (initialValue - targetValue) / mass;
        float velocity = initialVelocity / mass;
        
        long tMs;
        if (dampingRatio == 0f) {
            // With zero damping nothing decays. 9223372036854 is Long.MAX_VALUE divided by
            // 1_000_000, so the final multiply stays in range.
            tMs = 9223372036854L;
        } else {
            double k = stiffness;
            double zeta = dampingRatio;
            double v0 = velocity;
            double x = valueDelta;
            // tilt is the threshold. f(t) = x(t) + tilt solves for x = −1 (overshoot) while tilt
            // is 1, and for x = +1 once it is flipped.
            double tilt = 1.0f;
            
            // disc is 2ζ√k and discSq is disc² − 4k, the discriminant of r² + disc·r + k = 0. When
            // discSq is non-negative, r1 and r3 are the real roots. When it is negative, r1 is the
            // real part and sinCoeff the imaginary part.
            double disc = zeta * 2.0 * Math.sqrt(k);
            double discSq = disc * disc - k * 4.0;
            
            double cosTerm;
            if (discSq < 0.0) {
                cosTerm = 0.0;
            } else {
                cosTerm = Math.sqrt(discSq);
            }
            double sinTerm = discSq < 0.0 ? Math.sqrt(Math.abs(discSq)) : 0.0;
            
            double negDisc = -disc;
            double r1 = (negDisc + cosTerm) * 0.5;
            double sinCoeff = sinTerm * 0.5;
            double r3 = (negDisc - cosTerm) * 0.5;
            
            // Starting at rest on the target needs no time.
            if (x == 0.0 && v0 == 0.0) {
                tMs = 0L;
            } else {
                // Mirroring a negative displacement keeps x0 positive, and flipping v0 keeps the
                // motion unchanged relative to the target.
                if (x < 0.0) {
                    v0 = -v0;
                }
                
                double x0 = Math.abs(x);
                double tolerance = Double.MAX_VALUE;
                double t;
                
                if (zeta > 1.0) {
                    // Overdamped
                    double coeffDiff = r1 - r3;
                    // A and B fit x(t) = A·e^(r3·t) + B·e^(r1·t) to x(0) = x0 and x'(0) = v0.
                    double A = (r1 * x0 - v0) / coeffDiff;
                    double B = x0 - A;
                    
                    // Starting guesses are the times at which each exponential term alone falls to
                    // 1.
                    t = Math.log(Math.abs(tilt / B)) / r1;
                    double t2 = Math.log(Math.abs(tilt / A)) / r3;
                    
                    // Masking the sign bit and comparing with the all-ones exponent pattern tests
                    // for a finite value; the larger finite guess wins.
                    if ((Double.doubleToRawLongBits(t) & 0x7FFFFFFFFFFFFFFFL) < 0x7ff0000000000000L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7FFFFFFFFFFFFFFFL) < 0x7ff0000000000000L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    
                    double Br1 = B * r1;
                    // denom is the time at which x'(t) = 0, so a positive value means the curve
                    // turns and may overshoot.
                    double denom = Math.log(Br1 / (-A * r3)) / (r3 - r1);
                    
                    if (!Double.isNaN(denom) && !(denom <= 0.0)) {
                        if (denom > 0.0) {
                            double endpointB = Math.exp(r1 * denom) * B;
                            // If x at that turn stays above −1, the overshoot never reaches the
                            // threshold, so the solve switches to x = +1.
                            if (-(Math.exp(denom * r3) * A + endpointB) < tilt) {
                                tilt = -tilt;
                                t = A > 0.0 && B < 0.0 ? 0.0 : t;
                            } else {
                                // Otherwise Newton starts from the inflection point, where x''(t)
                                // = 0, to find where x crosses −1.
                                t = Math.log(-(A * r3 * r3) / (Br1 * r1)) / coeffDiff;
                            }
                        } else {
                            t = Math.log(-(A * r3 * r3) / (Br1 * r1)) / coeffDiff;
                        }
                    } else {
                        // No positive turning point means no overshoot, so solve for x = +1.
                        tilt = -tilt;
                    }
                    
                    // Newton-Raphson
                    double derivB = Math.exp(r1 * t) * Br1;
                    double Ar3 = A * r3;
                    // Newton is skipped when the slope at t is below 1e-4, which avoids a
                    // near-zero divisor. It stops once a step is under 0.001 s, or after 100
                    // steps.
                    if (!(Math.abs(Math.exp(r3 * t) * Ar3 + derivB) < 0.0001)) {
                        int iter = 0;
                        while (tolerance > 0.001 && iter < 100) {
                            iter++;
                            double r1t = r1 * t;
                            double termB = Math.exp(r1t) * B;
                            double r3t = r3 * t;
                            double f_t = Math.exp(r3t) * A + termB + tilt;
                            double df_tB = Math.exp(r1t) * Br1;
                            double newT = t - f_t / (Math.exp(r3t) * Ar3 + df_tB);
                            tolerance = Math.abs(t - newT);
                            t = newT;
                        }
                    }
                } else if (zeta < 1.0) {
                    // Underdamped
                    double A = (v0 - r1 * x0) / sinCoeff;
                    // Solves for when the envelope √(A²+x0²)·e^(r1·t) equals 1. Example: k 100, ζ
                    // 0.5, x0 100, v0 0, mass 1. This gives r1 −5, sinCoeff ≈ 8.66, A ≈ 57.7 and
                    // amplitude ≈ 115.5. Then t ≈ 0.9498 s, which returns as 949_000_000 ns.
                    t = Math.log(tilt / Math.sqrt(A * A + x0 * x0)) / r1;
                } else {
                    // Critically damped
                    double r1x0 = r1 * x0;
                    // Here x(t) = (x0 + B·t)·e^(r1·t), with B chosen so that x'(0) = v0.
                    double B = v0 - r1x0;
                    
                    t = Math.log(Math.abs(tilt / x0)) / r1;
                    
                    // Six fixed-point steps estimate when the B·t·e^(r1·t) term alone reaches 1.
                    double innerLog = Math.log(Math.abs(tilt / B));
                    double logModulus = innerLog;
                    for (int i = 0; i < 6; i++) {
                        logModulus = innerLog - Math.log(Math.abs(logModulus / r1));
                    }
                    double t2 = logModulus / r1;
                    
                    if ((Double.doubleToRawLongBits(t) & 0x7FFFFFFFFFFFFFFFL) < 0x7ff0000000000000L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7FFFFFFFFFFFFFFFL) < 0x7ff0000000000000L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    
                    // zeroPoint is where x'(t) = 0, and lhs is x at that point. The branches below
                    // follow the overdamped logic, with −2/r1 − x0/B as the inflection point.
                    double zeroPoint = -(r1x0 + B) / (r1 * B);
                    double exponent = r1 * zeroPoint;
                    double x0Term = Math.exp(exponent) * x0;
                    double lhs = Math.exp(exponent) * (B * zeroPoint) + x0Term;
                    
                    if (!Double.isNaN(zeroPoint) && !(zeroPoint <= 0.0)) {
                        if (!(zeroPoint > 0.0) || !(-lhs < tilt)) {
                            t = -(2.0 / r1) - x0 / B;
                        } else {
                            if (B < 0.0 && x0 > 0.0) {
                                t = 0.0;
                            }
                            tilt = -tilt;
                        }
                    } else {
                        tilt = -tilt;
                    }
                    
                    // Newton-Raphson
                    int iter = 0;
                    while (tolerance > 0.001 && iter < 100) {
                        iter++;
                        double r1t = r1 * t;
                        double newT = t
                                - (Math.exp(r1t) * (B * t + x0) + tilt) / (Math.exp(r1t) * ((1 + r1t) * B + r1x0));
                        tolerance = Math.abs(t - newT);
                        t = newT;
                    }
                }
                // t is in seconds; the cast truncates to whole milliseconds before the conversion
                // to nanoseconds.
                tMs = (long)(t * 1000.0);
            }
        }
        
        return tMs * 1_000_000L;
    }
}
