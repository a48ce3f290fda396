/*
 * Keeps a list of particles, each fixed at birth with its start time, position, velocity,
 * acceleration, scale and rotation, and redrawn every frame from its age, so nothing is updated
 * step by step. Speed, angle, scale and acceleration are copied into each particle when it is
 * made, so changing them affects only later particles, while rotation speed and fade-out apply at
 * once. oneShot adds a batch at once, and setOrigin and resume turn on a steady rate that
 * drawParticles tops up each frame through emitDue. An overlay view drives the drawing by
 * invalidating itself each frame, and it is removed once nothing is left to draw or emit.
 */
package particles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Emits copies of one drawable from a point or from a view, each flying off at a random speed and
 * angle for a fixed time, turning, scaled and fading out at the end. The particles are drawn on a
 * view laid over the parent, which is removed again once the last particle is gone.
 * Speeds are in dp per millisecond, the acceleration in dp per millisecond squared, the rotation
 * speed in degrees per second, angles in degrees (0 points right, 90 down).
 */
public final class ParticleSystem {
    private final ViewGroup parent;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final float density;
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();

    private float speedMin;
    private float speedMax;
    private int minAngle;
    private int maxAngle;
    private float rotationSpeed;
    private long fadeOut;
    private float scaleMin = 1f;
    private float scaleMax = 1f;
    private float acceleration;
    private int accelerationAngle;

    private ParticleField field;
    private boolean emitting;
    private int originX;
    private int originY;
    private int particlesPerSecond;
    private long lastEmitTime;
    /**
     * The fractional number of particles owed at the emit rate, carried over between frames.
     */
    private float pendingParticles;

    public ParticleSystem(ViewGroup parent, int maxParticles, Drawable drawable, long timeToLive) {
        this.parent = parent;
        this.maxParticles = maxParticles;
        this.drawable = drawable;
        this.timeToLive = timeToLive;
        this.density = parent.getResources().getDisplayMetrics().density;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    /**
     * The particles fade out over the last milliseconds of their life.
     */
    public ParticleSystem setFadeOut(long fadeOut) {
        this.fadeOut = fadeOut;
        return this;
    }

    public ParticleSystem setScaleRange(float scaleMin, float scaleMax) {
        this.scaleMin = scaleMin;
        this.scaleMax = scaleMax;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    /**
     * Emits the given number of particles at once from the centre of the view.
     */
    public void oneShot(View emitter, int numParticles) {
        int[] parentLocation = new int[2];
        int[] emitterLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(emitterLocation);
        // The window positions are subtracted to get the emitter's centre in the parent's
        // coordinates, where the overlay draws.
        int x = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2;
        int y = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2;
        long now = SystemClock.uptimeMillis();
        // Stops early once maxParticles are alive, so the batch may be smaller than asked.
        for (int i = 0; i < numParticles && particles.size() < maxParticles; i++) {
            particles.add(createParticle(x, y, now));
        }
        showField();
    }

    /**
     * Starts emitting from the point (in the parent's coordinates), the given number of particles
     * a second, until stopEmitter.
     */
    public void setOrigin(int x, int y, int particlesPerSecond) {
        this.originX = x;
        this.originY = y;
        this.particlesPerSecond = particlesPerSecond;
        resume();
    }

    /**
     * Emits no more particles; those in flight live out their time.
     */
    public void stopEmitter() {
        emitting = false;
    }

    /**
     * Emits again from the last origin.
     */
    public void resume() {
        emitting = true;
        // Restarting the clock and the owed fraction keeps the time spent stopped from coming out
        // as a burst.
        lastEmitTime = SystemClock.uptimeMillis();
        pendingParticles = 0f;
        showField();
    }

    private Particle createParticle(float x, float y, long now) {
        // Speeds are scaled from dp to pixels here, so vx and vy are pixels per millisecond; for
        // example, 0.5 dp/ms at density 3 gives 1.5 px/ms.
        float speed = (speedMin + random.nextFloat() * (speedMax - speedMin)) * density;
        double angle = Math.toRadians(minAngle + random.nextFloat() * (maxAngle - minAngle));
        double accelerationRadians = Math.toRadians(accelerationAngle);
        Particle particle = new Particle();
        particle.startTime = now;
        particle.x = x;
        particle.y = y;
        particle.vx = (float) (speed * Math.cos(angle));
        particle.vy = (float) (speed * Math.sin(angle));
        // One acceleration direction is shared by all particles; for example, 90 degrees pulls
        // every particle downward.
        particle.ax = (float) (acceleration * density * Math.cos(accelerationRadians));
        particle.ay = (float) (acceleration * density * Math.sin(accelerationRadians));
        particle.scale = scaleMin + random.nextFloat() * (scaleMax - scaleMin);
        particle.rotation = random.nextFloat() * 360f;
        return particle;
    }

    private void showField() {
        // Only one overlay exists at a time, and it covers the parent so particles can be drawn
        // anywhere in it.
        if (field == null) {
            field = new ParticleField(parent.getContext());
            parent.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Asks for a draw on the next frame, which starts the loop that drawParticles keeps going.
        field.postInvalidateOnAnimation();
    }

    private void emitDue(long now) {
        if (!emitting) {
            return;
        }
        // At 30 a second and 50 ms since the last frame, 1.5 particles are owed: one is made and
        // 0.5 waits for the next frame.
        pendingParticles += (now - lastEmitTime) * particlesPerSecond / 1000f;
        lastEmitTime = now;
        while (pendingParticles >= 1f && particles.size() < maxParticles) {
            particles.add(createParticle(originX, originY, now));
            pendingParticles -= 1f;
        }
    }

    private void drawParticles(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        emitDue(now);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Iterator<Particle> iterator = particles.iterator();
        while (iterator.hasNext()) {
            Particle particle = iterator.next();
            long age = now - particle.startTime;
            if (age >= timeToLive) {
                iterator.remove();
                continue;
            }
            // The position comes from the start point, velocity and constant acceleration as x0 +
            // v·t + a·t²/2, with t the age in milliseconds.
            float x = particle.x + particle.vx * age + particle.ax * age * age / 2f;
            float y = particle.y + particle.vy * age + particle.ay * age * age / 2f;
            long left = timeToLive - age;
            // Fades linearly: with a timeToLive of 1000 and a fadeOut of 200, a particle aged 900
            // has 100 left and an alpha of 0.5, which is drawn as 127.
            float alpha = fadeOut > 0 && left < fadeOut ? (float) left / fadeOut : 1f;
            canvas.save();
            canvas.translate(x, y);
            // rotationSpeed is in degrees a second and age in milliseconds, hence the division by
            // 1000.
            canvas.rotate(particle.rotation + rotationSpeed * age / 1000f);
            canvas.scale(particle.scale, particle.scale);
            // Centres the drawable on the origin; width - width / 2 keeps odd sizes whole, so a
            // width of 5 spans -2 to 3.
            drawable.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
            drawable.setAlpha((int) (255 * alpha));
            drawable.draw(canvas);
            canvas.restore();
        }
        // The overlay is dropped only when nothing is alive and nothing more will come; otherwise
        // the next frame is requested.
        if (particles.isEmpty() && !emitting) {
            // Removed after this frame, outside the parent's drawing pass.
            final ParticleField done = field;
            field = null;
            parent.post(() -> parent.removeView(done));
        } else {
            field.postInvalidateOnAnimation();
        }
    }

    private static final class Particle {
        long startTime;
        float x;
        float y;
        float vx;
        float vy;
        float ax;
        float ay;
        float scale;
        float rotation;
    }

    private final class ParticleField extends View {
        ParticleField(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // An overlay that has been replaced or is waiting for removal draws nothing, so only
            // the current overlay advances the particles.
            if (field == this) {
                drawParticles(canvas);
            }
        }
    }
}
