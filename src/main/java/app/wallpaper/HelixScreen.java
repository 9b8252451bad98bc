/*
 * Runs a live wallpaper frame by frame: j() arms a one-frame clear and a deferred build, and
 * render() creates the models, shaders, particle system and buffers on its second call. After
 * that, each call advances spin, camera, light, touch and particles, then draws them. A frame can
 * first fill bloomBufferA with glow geometry and bloomBufferB with the background and secondary
 * helix. It then draws the helices and particle decals, optionally into screenBuffer for a
 * chromatic aberration pass, then the overlay or bloom composite and a fade-in. Settings flags,
 * several toggled here by keys, pick which passes run; i() sizes the camera and buffers, and
 * dispose() releases everything registered in disposables.
 */
package app.wallpaper;

import android.opengl.GLES20;
import android.view.KeyEvent;

import app.tools.graphics.BlurBuffer;
import app.tools.graphics.FadeOverlay;
import app.tools.graphics.ResizableFrameBuffer;
import app.tools.graphics.ScreenQuad;
import app.input.touch.EmptyTouchController;
import app.wallpaper.particles.ParticleBatch;

import c.c.a.k.a.x;
import c.c.a.q.f0;
import c.c.a.q.u;

import com.badlogic.gdx.math.Matrix4;
import com.cyphercove.doublehelix.Assets;

import java.util.Iterator;

/**
 * Wallpaper renderer that draws two spinning helices with particles, bloom and full-screen effects.
 */
public class HelixScreen extends EmptyTouchController {

    /**
     * Callbacks for the owner: onSwitch fires from j() and onSettingsChanged(), and onUpdate fires
     * on every frame after the deferred build, with the capped, pause-aware delta.
     */
    public interface ScreenListener {
        /** Called on creation and from {@link HelixScreen#onSettingsChanged()}. */
        void onSwitch();

        /** Called each frame.
         * @param delta The time since the last frame.
         */
        void onUpdate(float delta);
    }
    /**
     * May be null; every call on it in this class is guarded by a null check.
     */
    public ScreenListener listener;

    /**
     * Set through setPreview; when true, render() fixes rotationScale at 0.5, overriding both
     * pseudo-scrolling and the passed offset.
     */
    public boolean preview = false;

    public Assets assets;
    /**
     * Created in j(), so it exists before i() and render() touch it; i() stores the surface width
     * and height in its j and k fields.
     */
    public HelixInstance camera;
    public c.c.a.m.s.f_2 modelBatch;

    public c.c.a.i.d_2 scene;
    public HelixShader lights;

    // Primary helix.
    public c.c.a.m.s.g_2 helixPrimary;
    public CameraRig primarySpinner;
    // Secondary helix.
    public c.c.a.m.s.g_2 helixSecondary;
    public CameraRig secondarySpinner;

    // Environment model
    public c.c.a.m.s.g_2 backgroundModel;
    public BackgroundShader backgroundEnvironment;

    // Bloom background
    public c.c.a.m.s.g_2 backgroundBloomModel;
    public BackgroundRenderer glowPass;

    public ShadowRenderer overlayPass;

    // Particles
    public c.c.a.m.r.k particleAtlas;
    /**
     * Built on the second render() call, so i() checks it for null before setting the drag
     * threshold.
     */
    public ParticleSystem particleSystem;
    public c.c.a.m.s.l.b particleBatch;
    public ParticleBatch sparkBatch;
    /**
     * Passed to both particle batches when they are built.
     */
    public SceneRenderer particleContext;

    // Postprocessing effects

    public BlurBuffer bloomBufferA, bloomBufferB;
    /**
     * Full-screen quad with blending off, drawn with the chromatic aberration shader at the end of
     * a frame.
     */
    public ScreenQuad chromaticPass;
    /**
     * Only drawn into when Settings.chromaticAberration is on; render() resizes it each frame to
     * the capped screen size.
     */
    public ResizableFrameBuffer screenBuffer;
    public ResizeHandler effects;
    public FadeOverlay fadeOverlay;

    /**
     * Set by j(); render() builds all deferred resources once when it sees this flag, then clears
     * it.
     */
    public boolean needsInit;
    /**
     * False after j(), so the next render() call only clears the screen and returns; the deferred
     * build waits for the call after that.
     */
    public boolean cleared;

    // Input handling
    public float dragStartYaw, dragStartPitch;
    public int dragStartX, dragStartY;
    /**
     * Drags change the light's yaw and pitch, and keys toggle Settings flags; all four handlers
     * return false.
     */
    public c.c.a.f_2 inputHandler = new c.c.a.f_2() {
        public boolean dragEnabled;

        @Override
        public boolean a(int screenX, int screenY, int pointer, int button) {
            dragStartYaw = yawAngle;
            dragStartPitch = pitchAngle;
            dragStartX = screenX;
            dragStartY = screenY;
            x input = (x) d.b.p.l.p;
            synchronized (input) {
                dragEnabled = input.r[129];
            }
            return false;
        }

        @Override
        public boolean c(int screenX, int screenY, int pointer, int button) {
            return false;
        }

        @Override
        public boolean g(int screenX, int screenY, int pointer) {
            // Angles are recomputed from the start values at 0.5 degree per pixel, not added up
            // per event: dragging 100 px right and 40 px down from yaw -90, pitch 38 gives yaw
            // -40, pitch 18.
            if (dragEnabled) {
                yawAngle = dragStartYaw + 0.5F * (float)(screenX - dragStartX);
                pitchAngle = dragStartPitch - 0.5F * (float)(screenY - dragStartY);
            }
            return false;
        }

        @Override
        public boolean f(int keycode) {
            // Key codes not listed fall through and change nothing.
            switch (keycode) {
                case KeyEvent.KEYCODE_A:
                    Settings.chromaticAberration = !Settings.chromaticAberration;
                    break;
                case KeyEvent.KEYCODE_B:
                    Settings.bloom = !Settings.bloom;
                    break;
                case KeyEvent.KEYCODE_C:
                    // Wraps to 0 after the last preset. The chosen preset goes into secondaryColor
                    // before setupColors() runs.
                    Settings.colorPresetIndex = (Settings.colorPresetIndex + 1) % Settings.colorPresets.length;
                    c.c.a.m.b.g(Settings.secondaryColor, Settings.colorPresets[Settings.colorPresetIndex]);
                    Settings.setupColors();
                    break;
                case KeyEvent.KEYCODE_F:
                    Settings.scanLineEffect = !Settings.scanLineEffect;
                    break;
                case KeyEvent.KEYCODE_K:
                    Settings.flipHorizontal = !Settings.flipHorizontal;
                    break;
                case KeyEvent.KEYCODE_L:
                    Settings.flipVertical = !Settings.flipVertical;
                    break;
                case KeyEvent.KEYCODE_P:
                    paused = !paused;
                    break;
                case KeyEvent.KEYCODE_R:
                    assets.reloadShaders();
                    break;
                case KeyEvent.KEYCODE_S:
                    Settings.filmGrainEffect = !Settings.filmGrainEffect;
                    break;
                case KeyEvent.KEYCODE_V:
                    Settings.borderEffect = !Settings.borderEffect;
                    break;
                case KeyEvent.KEYCODE_SPACE:
                    // Wraps to 0 after the last entry: with three resolutions, index 2 goes to 0.
                    Settings.resolutionIndex = (Settings.resolutionIndex + 1) % Settings.resolutions.length;
                    break;
            }
            return false;
        }
    };

    public HelixScreen(ScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void j() {
        if (listener != null) {
            listener.onSwitch();
        }

        fadeOverlay = new FadeOverlay(0f, 1.5f);
        disposables.a(fadeOverlay);

        // No depth, and blending with ONE and ONE_MINUS_SRC_ALPHA, so its content is laid over
        // what is already drawn as premultiplied color.
        bloomBufferA = new BlurBuffer( 8, false, true);
        bloomBufferA.useDepth = false;
        bloomBufferA.blending = true;
        bloomBufferA.blendSrc = GLES20.GL_ONE;
        bloomBufferA.blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA;
        disposables.a(bloomBufferA);

        // Keeps a depth buffer and draws without blending; it receives the background model and
        // the secondary helix when depth of field is on.
        bloomBufferB = new BlurBuffer(8, true, true);
        bloomBufferB.useDepth = true;
        bloomBufferB.blending = false;
        bloomBufferB.blendSrc = GLES20.GL_ZERO;
        bloomBufferB.blendDst = GLES20.GL_ZERO;
        disposables.a(bloomBufferB);

        camera = new HelixInstance(0.1f, 3.5f, 1f, 28f);
        needsInit = true;
        cleared = false;

        GLES20.glEnable(34370); // GL_PROGRAM_POINT_SIZE
        // Point sprites are switched on only when the application type reports Desktop.
        if (d.b.p.l.m.d() == c.c.a.a.a_2.Desktop) {
            GLES20.glEnable(34913); // GL_POINT_SPRITE
        }
    }

    /**
     * Toggled by the P key; while true, render() uses a zero delta.
     */
    public boolean paused = false;
    /**
     * Each resource added here is disposed by dispose() in insertion order; items built in
     * render() are added as they are created.
     */
    public c.c.a.q.a<c.c.a.q.d_2> disposables = new c.c.a.q.a<c.c.a.q.d_2>(true, 15);

    @Override
    public void render(float xOffset, float yOffset, float rotationScale, float dragScroll) {
        final float MAX_DELTA = 0.15f;
        // delta is the frame time read from d.b.p.l.n, capped at 0.15 s. A long gap between
        // frames then moves nothing further than a 0.15 s step would.
        float delta = Math.min(((c.c.a.k.a.l) d.b.p.l.n).e(), MAX_DELTA);

        // paused zeroes delta, which stops the rotation, particle updates, touch timing and
        // the fade.
        if (paused) {
            delta = 0;
        }

        // preview, set by setPreview, pins the scroll at the middle; otherwise pseudoScrolling
        // uses dragScroll. flipHorizontal mirrors the result, so 0.2 becomes 0.8.
        if (preview) {
            rotationScale = 0.5f;
        } else if (Settings.pseudoScrolling) {
            rotationScale = dragScroll;
        }

        if (Settings.flipHorizontal) {
            rotationScale = 1f - rotationScale;
        }

        // Clockwise front faces when exactly one of flipHorizontal and flipVertical is on; both
        // on cancel out.
        GLES20.glFrontFace(Settings.flipHorizontal != Settings.flipVertical ? GLES20.GL_CW : GLES20.GL_CCW);

        // This frame only sets the full-surface viewport and clears color and depth to opaque
        // black, then returns without drawing anything.
        if (!cleared) {
            c.c.a.k.a.l graphics = (c.c.a.k.a.l) d.b.p.l.n;
            GLES20.glViewport(0, 0, graphics.b, graphics.c_4);
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
            cleared = true;
            return;
        }

        // Every disposable is registered as soon as it is made, so dispose() releases whatever has
        // been built. Both helix instances share assets.helixModel but take different color
        // objects, and the secondary one gets a fixed tilt and translation.
        if (needsInit) {
            needsInit = false;
            modelBatch = new c.c.a.m.s.f_2();
            disposables.a(modelBatch);
            assets = new Assets();
            disposables.a(assets);
            scene = new c.c.a.i.d_2();
            disposables.a(scene);
            scene.s();

            helixPrimary = new c.c.a.m.s.g_2(assets.helixModel);
            helixPrimary.e = Settings.secondaryColor;
            primarySpinner = new CameraRig(helixPrimary);
            helixSecondary = new c.c.a.m.s.g_2(assets.helixModel);
            helixSecondary.e = Settings.tertiaryColor;
            secondarySpinner = new CameraRig(helixSecondary);
            secondarySpinner.tilt.o(12.477f, -96.843f , -7.902f);
            secondarySpinner.translation.o(7.95135f, -5.46558f, 9.82413f);

            backgroundModel = new c.c.a.m.s.g_2(assets.backgroundModel);
            backgroundBloomModel = new c.c.a.m.s.g_2(assets.backgroundBloomModel);

            lights = new HelixShader(assets, new c.c.a.n.j(-0.6f, 1f, 1f).j());
            lights.j();
            disposables.a(lights);
            backgroundEnvironment = new BackgroundShader(assets);
            disposables.a(backgroundEnvironment);
            glowPass = new BackgroundRenderer(assets);
            disposables.a(glowPass);
            overlayPass = new ShadowRenderer(assets);
            disposables.a(overlayPass);

            particleAtlas = new c.c.a.m.r.k(assets.particleATexture);
            particleSystem = new ParticleSystem(assets.pointParticleTexture, particleAtlas, camera);
            // Combines the drag and key handler with the particle system's touch input. The chain
            // is installed on the input object under its lock, the same lock the touch-down
            // handler takes.
            InputProcessorChain processor = new InputProcessorChain(inputHandler, particleSystem.inputProcessor);
            x input = (x) d.b.p.l.p;
            synchronized (input) {
                input.J = processor;
            }
            particleContext = new SceneRenderer(camera, assets);
            disposables.a(particleContext);
            particleBatch = new c.c.a.m.s.l.b(1000, particleContext);
            disposables.a(particleBatch);
            sparkBatch = new ParticleBatch(1000, particleContext);
            disposables.a(sparkBatch);

            effects = new ResizeHandler(assets);
            disposables.a(effects);

            screenBuffer = new ResizableFrameBuffer(c.c.a.m.j.a.RGBA8888, true, false, true);
            disposables.a(screenBuffer);
            chromaticPass = new ScreenQuad();
            chromaticPass.blendingEnabled = false;
            disposables.a(chromaticPass);
            c.c.a.k.a.l graphics = (c.c.a.k.a.l) d.b.p.l.n;
            // effects is sized here because i() skips it while it is still null.
            effects.resize(graphics.b, graphics.c_4);
        }

        if (listener != null) {
            // The listener gets the same delta as the animation, so it sees 0 while paused.
            listener.onUpdate(delta);
        }

        c.c.a.m.l.a particleFilter = c.c.a.m.l.a.MipMapLinearLinear;
        // Both particle textures get mipmap minification and linear magnification on every frame.
        assets.particleATexture.t(particleFilter, c.c.a.m.l.a.Linear);
        assets.pointParticleTexture.t(particleFilter, c.c.a.m.l.a.Linear);

        // Spin grows by 60 units per second times rotationSpeed, and the secondary helix at half
        // that rate. At 60 fps with rotationSpeed 1, the primary gains 1 and the secondary 0.5 per
        // frame. updateMatrices follows each change so the matrices pick up the new spin.
        primarySpinner.spin.f += delta * 60f * Settings.rotationSpeed;
        primarySpinner.updateMatrices();
        secondarySpinner.spin.f += delta * 0.5f * 60f * Settings.rotationSpeed;
        secondarySpinner.updateMatrices();

        // c_4 and b are reset every frame before the three fixed-angle calls, so those calls start
        // from the same vectors each frame.
        camera.c_4.o(0f, 1f, 0f);
        camera.b.o(0f, 0f, -1f);
        camera.c(-41.998f, 1f, 0f, 0f);
        camera.c(146.964f, 0f, 1f, 0f);
        camera.c(18.503f, 0f, 0f, 1f);
        lookTarget.o(0.45617f, 4.11359f, 0.14467f);
        // camera.j and camera.k hold the width and height from i(), so this picks the landscape
        // branch. The angle is linear in rotationScale. Landscape gives 8.75 at 0, -15 at 0.5 and
        // -38.75 at 1; portrait gives 32.5, 0 and -32.5.
        if (camera.j > camera.k) {
            lookTarget.m(c.c.a.n.j.i, -(rotationScale - 0.5f) * 47.5f - 15f);
        } else {
            lookTarget.m(c.c.a.n.j.i, -(rotationScale - 0.5f) * 65f);
        }

        // camera.a takes lookTarget. m is loaded with the fixed point (-0.4703, 0, 3.5032),
        // combined with camera.a through q() and then j(); unless f() reports it, the block below
        // rebuilds b and c_4 from m.
        camera.a.p(lookTarget);
        camera.m.d = -0.4703f; camera.m.e = 0f; camera.m.f = 3.5032f;
        camera.m.q(camera.a);
        camera.m.j();
        if (!camera.m.f()) {
            float dot = camera.m.c(camera.c_4);
            // When m matches c_4 (dot 1) or its opposite (dot -1), c_4 is first rebuilt from b,
            // negated in the first case. The 1e-9 tolerance is finer than float spacing near 1, so
            // only an exact match takes these branches.
            if (Math.abs(dot - 1f) < 0.000000001f) {
                camera.c_4.p(camera.b);
                camera.c_4.n(-1f);
            } else if (Math.abs(dot + 1f) < 0.000000001f) {
                camera.c_4.p(camera.b);
            }
            camera.b.p(camera.m);
            camera.m.p(camera.b);
            camera.m.b(camera.c_4);
            camera.c_4.p(camera.m);
            camera.c_4.b(camera.b);
            camera.c_4.j();
        }

        // Rebuilt from the x axis every frame with the current drag angles, so yaw -90 and pitch
        // 38 give the starting light.
        lights.lightDirection.o(1f, 0f, 0f);
        lights.lightDirection.m(c.c.a.n.j.h, yawAngle);
        lights.lightDirection.m(c.c.a.n.j.g, pitchAngle);

        // Turns touch drags into a world-space touch position and velocity.
        ParticleSystem system = particleSystem;
        c.c.a.n.j lightDirection = lights.lightDirection;
        if (system.touching) {
            // dragTime grows on every touching frame because the += comes before the &&. A sample
            // is taken only after more than 0.025 s has passed and the touch has moved; a move
            // shorter than the square root of minDragDistance2 keeps adding time.
            if ((system.dragTime += delta) > 0.025f && !system.currentTouch.equals(system.lastTouch)) {
                c.c.a.n.i dragDelta = system.dragDelta;
                dragDelta.d = system.currentTouch.d;
                dragDelta.e = system.currentTouch.e;
                dragDelta.d -= system.lastTouch.d;
                dragDelta.e -= system.lastTouch.e;
                if (dragDelta.e * dragDelta.e + dragDelta.d * dragDelta.d >= system.minDragDistance2) {
                    // On the first accepted move, the previous position is seeded from lastTouch:
                    // the ray's d point plus its e vector passed through n(3.0f). This gives the
                    // first velocity a starting point.
                    if (!system.hasTouchPosition) {
                        c.c.a.n.l.b startRay = system.camera.a(system.lastTouch.d, system.lastTouch.e);
                        system.touchPosition.p(startRay.d);
                        c.c.a.n.j startOffset = startRay.e.j();
                        startOffset.n(3.0f);
                        system.touchPosition.a(startOffset);
                    }
                    system.hasTouchPosition = true;
                    ParticleSystem.tmp.p(system.touchPosition);
                    c.c.a.n.l.b ray = system.camera.a(system.currentTouch.d, system.currentTouch.e);
                    system.touchPosition.p(ray.d);
                    c.c.a.n.j offset = ray.e.j();
                    offset.n(3.0f);
                    system.touchPosition.a(offset);
                    // Velocity is the change in touchPosition over the accumulated dragTime: 0.06
                    // units over 0.03 s gives 2 units per second. lastTouch and dragTime then
                    // restart for the next sample.
                    c.c.a.n.j velocity = system.touchVelocity;
                    velocity.p(system.touchPosition);
                    velocity.q(ParticleSystem.tmp);
                    velocity.n(1.0f / system.dragTime);
                    system.lastTouch.d = system.currentTouch.d;
                    system.lastTouch.e = system.currentTouch.e;
                    system.dragTime = 0f;
                }
            } else if (system.dragTime >= 0.1f) {
                system.dragTime = 0f;
                system.touchVelocity.o(0f, 0f, 0f);
            }
        }
        // projectedLight starts at camera.a plus lightDirection passed through n(100f), then goes
        // to camera.b(); each particle's alignment below is measured against it.
        ParticleSystem.tmp.p(lightDirection);
        ParticleSystem.tmp.n(100f);
        ParticleSystem.projectedLight.p(system.camera.a);
        ParticleSystem.projectedLight.a(ParticleSystem.tmp);
        system.camera.b(ParticleSystem.projectedLight);

        // Particles react to touch only once a touch position has been derived, not on the first
        // touching frames.
        boolean touchActive = system.touching && system.hasTouchPosition;

        // Both branches update the first Settings.particleCount particles, so the list must hold
        // at least that many. The depth-of-field branch also sizes and fades each decal by its
        // distance through the camera's lookup table.
        if (Settings.depthOfField) {
            for (int i = 0; i < Settings.particleCount; i++) {
                Particle particle = system.particles.get(i);
                HelixInstance particleCamera = system.camera;

                float distance = particle.position.d(particleCamera.a);
                particle.decal.distance = distance;
                particle.update(delta, touchActive, system.touchPosition, system.touchVelocity, distance);

                HelixInstance.LookupTable table = particleCamera.lookup;
                // The table index is distance times scale, capped at 15999. As blur reaches 1/6, s
                // falls to 0. Example: blur 0.1 gives size 0.115, s 0.4, distanceFactor 0.064 and
                // df 0.936.
                float blur = table.profile[(int) Math.min(15999f, distance * table.scale)];
                float size = blur + 0.015f;
                float s = 1f - Math.min(1f, blur * 6f);
                float distanceFactor = s * s * s;
                float df = 1f - distanceFactor;
                // softness mixes the h() term with distanceFactor, so fully blurred decals
                // (distanceFactor 0) get softness 1 whatever h() returns.
                float softness = 1f - (c.c.a.n.d_2.h(particle.speed * particle.age + particle.phaseOffset) * 0.5f + 0.5f) * distanceFactor;
                float gradientHalfWidth = softness * 0.015f;

                c.c.a.m.s.l.a decal = particle.decal;
                decal.g.d = size;
                decal.g.e = softness * size;
                decal.i = false;

                // Alignment of the particle with the direction to the projected light.
                c.c.a.n.j toLight = Particle.tmpVector;
                toLight.p(particle.position);
                particleCamera.b(toLight);
                toLight.q(ParticleSystem.projectedLight);
                toLight.j();
                c.c.a.n.j facing = Particle.tmpVector2;
                facing.o(0f, 1f, 0f);
                facing.l(particle.angle, 0f, 0f, -1f);
                // Only the d and e components enter the product. Its absolute value is scaled by
                // 16000 and capped at 15999 to index the curve table.
                float alignment = Math.abs(toLight.e * facing.e + toLight.d * facing.d);
                float lengthComponent = Particle.CurveTable.powTable[(int) Math.min(15999f, alignment * 16000f)];

                float doughnutShape;
                float distFromCenter = particle.speed * particle.age + particle.phaseOffset + 1.5707964f;
                // The phase, shifted by 1.5707964, is tested against a repeating window. When
                // (phase - 4.712389) % 12.566371 is below 6.2831855 the ring term is used,
                // otherwise it is 0: a difference of 3 passes, 8 does not. Java's % keeps the
                // dividend's sign, so a negative difference always passes.
                if ((distFromCenter - 4.712389f) % 12.566371f < 6.2831855f) {
                    doughnutShape = lengthComponent * Particle.CurveTable.powTable[(int) Math.min(15999f,
                            Math.max(0f, c.c.a.n.d_2.h(distFromCenter) * 0.5f + 0.5f) * 16000f)];
                } else {
                    doughnutShape = 0f;
                }

                // At blur 0, size is 0.015 and size² equals the 0.000225 constant, with df 0.
                // Alpha then reduces to min(1, magnitude) × brightness, which is brightness
                // because magnitude is at least 1. Larger, blurred decals have alpha cut by the
                // ratio of squared sizes.
                float doughnutFactor = 30f * doughnutShape + 1f;
                float brightness = particle.alpha;
                float magnitude = Math.max(1f, doughnutFactor);
                float alpha = Math.min(1f, ((gradientHalfWidth * gradientHalfWidth - 0.000225f) * df + 0.000225f) * magnitude / (size * size)) * brightness;

                // Red carries the ring term capped at 1, blue the blur amount df, and green stays
                // 0.
                particle.decal.b(
                        Math.min(1f, doughnutShape), // red
                        0f,// green
                        df, // blue
                        alpha);

                particle.decal.b.p(particle.position);
                // With i false, renderPrimaryHelix rebuilds this decal's vertices from g, c and b
                // when it draws.
                particle.decal.i = false;

                // The decal is turned toward camera.a, using an up vector taken from c_4 and
                // passed with the particle's angle through m() with camera.b.
                c.c.a.n.j up = Particle.tmpVector;
                up.p(particleCamera.c_4);
                up.m(particleCamera.b, particle.angle);
                particle.decal.a(particleCamera.a, up);
            }
        } else {
            // Every decal keeps the fixed 0.015 width, blue is fixed at 1 and alpha is the
            // particle's own, so no lookup table or size ratio applies here.
            for (int i = 0; i < Settings.particleCount; i++) {
                Particle particle = system.particles.get(i);
                c.c.a.m.a particleCamera = system.camera;

                float distance = particle.position.d(particleCamera.a);
                particle.decal.distance = distance;
                particle.update(delta, touchActive, system.touchPosition, system.touchVelocity, distance);

                float softness = 1f - (c.c.a.n.d_2.h(particle.speed * particle.age + particle.phaseOffset) * 0.5f + 0.5f);
                c.c.a.m.s.l.a decal = particle.decal;
                decal.g.d = 0.015f;
                decal.g.e = softness * 0.015f;
                decal.i = false;

                // Alignment of the particle with the direction to the projected light.
                c.c.a.n.j toLight = Particle.tmpVector;
                toLight.p(particle.position);
                particleCamera.b(toLight);
                toLight.q(ParticleSystem.projectedLight);
                toLight.j();
                c.c.a.n.j facing = Particle.tmpVector2;
                facing.o(0f, 1f, 0f);
                facing.l(particle.angle, 0f, 0f, -1f);
                float alignment = Math.abs(toLight.e * facing.e + toLight.d * facing.d);
                float lengthComponent = Particle.CurveTable.powTable[(int) Math.min(15999f, alignment * 16000f)];

                float distFromCenter = particle.speed * particle.age + particle.phaseOffset + 1.5707964f;
                float doughnutShape = (distFromCenter - 4.712389f) % 12.566371f < 6.2831855f
                        ? Particle.CurveTable.powTable[(int) Math.min(15999f,
                        Math.max(0f, c.c.a.n.d_2.h(distFromCenter) * 0.5f + 0.5f) * 16000f)] * lengthComponent : 0f;

                particle.decal.b(
                        Math.min(1f, doughnutShape), // red
                        0f,// green
                        1f, // blue
                        particle.alpha);

                particle.decal.b.p(particle.position);
                particle.decal.i = false;

                c.c.a.n.j up = Particle.tmpVector;
                up.p(particleCamera.c_4);
                up.m(particleCamera.b, particle.angle);
                particle.decal.a(particleCamera.a, up);
            }
        }

        // Into bloomBufferA, cleared to opaque black, the glow background is drawn with camera.a
        // at the origin, then both helices with overlayPass from lookTarget. camera.e(true)
        // follows each change of camera.a, and modelBatch.j and m bracket each group.
        if (Settings.bloom) {
            bloomBufferA.begin();
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            camera.a.o(0, 0, 0);
            camera.e(true);
            modelBatch.j(camera);
            // Render bloom/glow first
            modelBatch.r(backgroundBloomModel, glowPass);
            modelBatch.m();

            camera.a.p(lookTarget);
            camera.e(true);
            modelBatch.j(camera);
            modelBatch.r(helixPrimary, overlayPass);
            modelBatch.r(helixSecondary, overlayPass);
            modelBatch.m();

            bloomBufferA.end();
        }

        // The background and secondary helix go into bloomBufferB over a clear color taken from
        // primaryColor and passed through e(0.2). This image is later drawn as the base layer in
        // place of the direct secondary helix.
        if (Settings.depthOfField) {
            bloomBufferB.begin();
            fogColor.i(Settings.primaryColor);
            fogColor.e(0.2f);
            GLES20.glClearColor(fogColor.a_3, fogColor.b, fogColor.c_4, fogColor.d_4);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);

            camera.a.o(0, 0, 0);
            camera.e(true);
            modelBatch.j(camera);
            modelBatch.r(backgroundModel, backgroundEnvironment);
            modelBatch.m();
            renderSecondaryHelix();
            bloomBufferB.end();
        }

        if (Settings.chromaticAberration) {
            final int dim = 2048;
            c.c.a.k.a.l graphics = (c.c.a.k.a.l) d.b.p.l.n;
            int w = graphics.b, h = graphics.c_4;
            int particleScreenWidth, particleScreenHeight;
            // The longer side is capped at 2048 and the aspect ratio kept: 2560×1440 gives
            // 2048×1152, and 1440×3040 gives 970×2048 after truncation.
            if (w > h) {
                particleScreenWidth = Math.min(w, dim);
                particleScreenHeight = (int)((float)particleScreenWidth / graphics.b * graphics.c_4);
            } else {
                particleScreenHeight = Math.min(h, dim);
                particleScreenWidth = (int)((float)particleScreenHeight / graphics.c_4 * graphics.b);
            }

            // Resizes the screen buffer, reusing the spare buffer when it already has the wanted size.
            ResizableFrameBuffer buffer = screenBuffer;
            // A zero width or height skips resizing and leaves the current buffer as it is.
            if (particleScreenWidth != 0 && particleScreenHeight != 0) {
                c.c.a.m.t.d_2 current = buffer.frameBuffer;
                c.c.a.m.t.d_2.d_3 currentSize;
                // Resizing happens only when there is no buffer yet or its size differs. The old
                // texture's filters and wraps are read first so the replacement can keep them.
                if (current == null || (currentSize = current.h).a != particleScreenWidth || currentSize.b != particleScreenHeight) {
                    c.c.a.m.t.d_2 old = buffer.frameBuffer;
                    c.c.a.m.f_2 oldTexture;
                    if (old == null) {
                        oldTexture = null;
                    } else {
                        oldTexture = old.t();
                    }
                    c.c.a.m.l.a minFilter;
                    c.c.a.m.l.a magFilter;
                    c.c.a.m.l.b uWrap;
                    c.c.a.m.l.b vWrap;
                    if (oldTexture != null) {
                        minFilter = oldTexture.c_4;
                        magFilter = oldTexture.d_4;
                        uWrap = oldTexture.e;
                        vWrap = oldTexture.f;
                    } else {
                        minFilter = null;
                        magFilter = null;
                        uWrap = null;
                        vWrap = null;
                    }
                    c.c.a.m.t.c_2 spare = buffer.spareBuffer;
                    c.c.a.m.t.d_2.d_3 spareSize;
                    // A spare of exactly the wanted size is swapped in, so switching back and
                    // forth between two sizes does not reallocate.
                    if (spare != null && (spareSize = spare.h).a == particleScreenWidth && spareSize.b == particleScreenHeight) {
                        c.c.a.m.t.c_2 swap = buffer.frameBuffer;
                        buffer.frameBuffer = spare;
                        buffer.spareBuffer = swap;
                    } else {
                        // Otherwise the old spare is disposed. The current buffer becomes the new
                        // spare when keepSpare is set, or is disposed, and then a fresh buffer is
                        // created.
                        c.c.a.m.t.d_2 oldSpare = buffer.spareBuffer;
                        if (oldSpare != null) {
                            oldSpare.dispose();
                            buffer.spareBuffer = null;
                        }
                        if (buffer.keepSpare) {
                            buffer.spareBuffer = buffer.frameBuffer;
                        } else {
                            c.c.a.m.t.d_2 previous = buffer.frameBuffer;
                            if (previous != null) {
                                previous.dispose();
                            }
                        }
                        c.c.a.m.t.c_2 newBuffer;
                        try {
                            newBuffer = new c.c.a.m.t.c_2(buffer.format, particleScreenWidth, particleScreenHeight, buffer.hasDepth, buffer.hasStencil);
                        } catch (c.c.a.q.h e) {
                            if (buffer.format != c.c.a.m.j.a.RGBA8888) {
                                throw e;
                            }
                            newBuffer = new c.c.a.m.t.c_2(c.c.a.m.j.a.RGB565, particleScreenWidth, particleScreenHeight, buffer.hasDepth, buffer.hasStencil);
                        }
                        buffer.frameBuffer = newBuffer;
                    }
                    // On the first creation there is no old texture, so the new texture keeps its
                    // defaults.
                    if (oldTexture != null) {
                        c.c.a.m.f_2 newTexture = buffer.frameBuffer.t();
                        newTexture.t(minFilter, magFilter);
                        newTexture.u(uWrap, vWrap);
                    }
                }
            }
            // The chromatic pass below calls m() on this buffer and samples its texture on unit 0.
            screenBuffer.frameBuffer.j();
            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        }

        // The main clear uses primaryColor with alpha forced to 1.
        GLES20.glClearColor(Settings.primaryColor.a_3, Settings.primaryColor.b, Settings.primaryColor.c_4, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // With depth of field, the prepared bloomBufferB image is rendered with a null shader,
        // then the primary helix and particles go on top. Without it, the secondary helix is drawn
        // directly both before and after the primary.
        if (Settings.depthOfField) {
            bloomBufferB.setShader(null);
            bloomBufferB.render();
        } else {
            renderSecondaryHelix();
        }

        renderPrimaryHelix();

        if (!Settings.depthOfField) {
            renderSecondaryHelix();
        }

        // Any of the three effects routes drawing through one overlay shader, which also adds the
        // bloom texture when bloom is on. Only when all three are off is bloom drawn alone with
        // bloomShader.
        boolean effectsEnabled = Settings.scanLineEffect || Settings.filmGrainEffect || Settings.borderEffect;
        if (effectsEnabled) {
            ResizeHandler overlay = effects;
            boolean bloomEnabled = Settings.bloom;
            BlurBuffer bloomBuffer = this.bloomBufferA;
            Assets overlayAssets = overlay.assets;
            c.c.a.m.t.n overlayShader;
            if (bloomEnabled) {
                overlayShader = overlayAssets.effectsOverlayBloomShader;
            } else {
                overlayShader = overlayAssets.effectsOverlayShader;
            }
            overlay.spriteBatch.v(overlayShader);
            c.c.a.m.r.i spriteBatch = overlay.spriteBatch;
            if (spriteBatch.i) {
                spriteBatch.s();
                spriteBatch.i = false;
            }
            overlay.spriteBatch.t(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            overlay.spriteBatch.j();
            overlayShader.K("u_color", Settings.scanLineEffect ? 0.05F : 0.0F, Settings.filmGrainEffect ? 0.1F : 0.0F, Settings.borderEffect ? 1.0F : 0.0F, 1.0F);
            c.c.a.n.i grainInverse = overlay.baseSize;
            overlayShader.I("u_grainInverse", grainInverse.d, grainInverse.e);
            c.c.a.n.i scanLineUVScale = overlay.scanSize;
            overlayShader.I("u_scanLineUVScale", scanLineUVScale.d, scanLineUVScale.e);
            // Grain offset and flicker are refreshed every frame from d_2.g(); if g() yields
            // values in [0,1), flicker stays between 0.96 and 1.
            overlayShader.I("u_grainOffset", c.c.a.n.d_2.g() * overlay.baseSize.d, c.c.a.n.d_2.g() * overlay.baseSize.e);
            overlayShader.H("u_flicker", c.c.a.n.d_2.g() * 0.04000002F + 0.96F);
            // Noise, scan-line and bloom textures use units 1, 2 and 3, and unit 0 is made active
            // again before the border draw.
            overlay.assets.filmNoiseTexture.j(1);
            overlayShader.L("u_noiseTexture", 1);
            overlay.assets.scanLineTexture.j(2);
            overlayShader.L("u_scanLineTexture", 2);
            // The bloom texture is taken from whichever of the blur buffer's two internal buffers
            // usesSecondBuffer() selects.
            if (bloomEnabled) {
                (bloomBuffer.usesSecondBuffer() ? bloomBuffer.buffers.second : bloomBuffer.buffers.first).t().j(3);
                overlayShader.L("u_bloomTexture", 3);
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // The border covers the clip-space square from (-1, 1) with size 2 by -2, and the
            // batch's shader is set back to null afterward.
            overlay.spriteBatch.r(overlay.assets.filmBorderTexture, -1.0F, 1.0F, 2.0F, -2.0F);
            overlay.spriteBatch.m();
            overlay.spriteBatch.v(null);
        } else if (Settings.bloom) {
            bloomBufferA.setShader(assets.bloomShader);
            bloomBufferA.render();
        }

        // m() is called on screenBuffer's frame buffer, then its texture is bound to unit 0 and
        // drawn through chromaticPass with the chromatic aberration shader.
        if (Settings.chromaticAberration) {
            screenBuffer.frameBuffer.m();
            c.c.a.m.t.n shader = assets.chromaticAberrationShader;
            shader.l();
            shader.L("u_texture", 0);
            screenBuffer.frameBuffer.t().j(0);
            chromaticPass.render(assets.chromaticAberrationShader);
        }

        // Fades in from a solid color after the delay has passed.
        FadeOverlay fader = fadeOverlay;
        // While delay is positive, alpha stays 1 and elapsed does not advance. After that, alpha
        // is 1 minus the curve at elapsed/fadeTime: fadeTime 1.5 with elapsed 0.75 uses the curve
        // at 0.5.
        if (!(fader.elapsed >= fader.fadeTime)) {
            float delay = fader.delay;
            if (delay > 0.0F) {
                fader.delay = delay - delta;
            }
            fader.color.d_4 = fader.delay > 0.0F ? 1.0F : 1.0F - c.c.a.n.c_2.c_4.a(fader.elapsed / fader.fadeTime);
            // The solid-color shader is compiled on first use only; colorLocation is -1 when the
            // u_color uniform is not found.
            if (fader.shader == null) {
                u uniforms = (fader.shader = new c.c.a.m.t.n("attribute vec4 a_position;    \nvoid main()                  \n{                            \n   gl_Position = a_position;  \n}                            \n",
                        "#ifdef GL_ES\nprecision mediump float;\n#endif\nuniform vec4 u_color;    \nvoid main()                                  \n{                                            \n  gl_FragColor =  u_color;\n}                                            \n")).c_4;
                int index = uniforms.b("u_color");
                fader.colorLocation = index < 0 ? -1 : uniforms.f[index];
            }
            fader.shader.l();
            fader.shader.F(fader.colorLocation, fader.color);
            fader.quad.render(fader.shader);
            // Time is added after drawing, so the first fading frame uses elapsed 0.
            if (fader.delay <= 0.0F) {
                fader.elapsed += delta;
            }
        }
    }

    /**
     * Shared by render()'s camera setup and both helix renderers, which set camera.a back to it
     * after passes that moved camera.a to the origin.
     */
    public final c.c.a.n.j lookTarget = new c.c.a.n.j();
    /**
     * Scratch color reused each frame for the depth-of-field clear.
     */
    public final c.c.a.m.b fogColor = new c.c.a.m.b();

    /** Yaw of the light direction in degrees, changed by dragging. */
    public float yawAngle = -90f;
    /** Pitch of the light direction in degrees, changed by dragging. */
    public float pitchAngle = 38f;

    /**
     * Stores width and height in the camera's j and k and sets o to 37.7 when wider than tall, 55
     * otherwise. It also resizes both blur buffers, which j() creates along with the camera, so
     * j() must run first. particleSystem and effects are skipped while render() has not built
     * them.
     */
    @Override public void i(int width, int height) {
        camera.j = width;
        camera.k = height;
        camera.a.o(0, 0, 0);
        camera.h = 0.05f;
        camera.i = 100f;
        camera.o = width > height ? 37.7f : 55f;
        camera.e(true);

        bloomBufferA.resize(512, width, height);
        bloomBufferB.resize(200, width, height);

        if (particleSystem != null) {
            final float RELATIVE_PARTICLE_DISTANCE = 0.1f;
            // The threshold is 0.1 times the graphics object's t field, stored squared so render()
            // compares squared drag lengths without a square root: t of 160 gives 16, stored as
            // 256.
            float minParticleDistance = ((c.c.a.k.a.l) d.b.p.l.n).t * RELATIVE_PARTICLE_DISTANCE;
            particleSystem.minDragDistance2 = minParticleDistance * minParticleDistance;
        }

        if (effects != null) {
            effects.resize(width, height);
        }
    }

    @Override public void a() {

    }

    /** Renders the secondary helix. */
    public final void renderSecondaryHelix() {
        // camera.a is set back to lookTarget because the bloom and depth-of-field passes leave it
        // at the origin.
        camera.a.p(lookTarget);
        camera.e(true);
        // The shared lights shader is flagged for the secondary pass before drawing;
        // renderPrimaryHelix clears the flag.
        lights.secondaryPass = true;
        modelBatch.j(camera);
        modelBatch.r(helixSecondary, lights);
        modelBatch.m();
    }

    /** Renders the primary helix, then all particle decals grouped by material. */
    public final void renderPrimaryHelix() {
        camera.a.p(lookTarget);
        camera.e(true);
        lights.secondaryPass = false;
        modelBatch.j(camera);
        modelBatch.r(helixPrimary, lights);
        modelBatch.m();

        ParticleSystem system = particleSystem;
        c.c.a.m.s.l.b batch = this.particleBatch;
        c.c.a.m.s.l.c_2 lastMaterial = null;
        // Every decal goes into one group under key 1. When the group is missing, its array is
        // taken from batch.e and recorded in batch.f so it can be handed back at the end.
        for (int i = 0; i < Settings.particleCount; i++) {
            SortableDecal particleDecal = system.particles.get(i).decal;
            c.c.a.q.a<c.c.a.m.s.l.a> group = batch.c_4.get(1);
            if (group == null) {
                group = batch.e.d();
                group.clear();
                batch.f.a(group);
                batch.c_4.a(1, group);
            }
            group.a(particleDecal);
        }

        // Depth testing is on while depth writes are off, so decals are hidden by the helices but
        // do not hide one another. Both settings are restored after the loop.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);
        Iterator<f0.b<c.c.a.q.a<c.c.a.m.s.l.a>>> iterator = batch.c_4.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            f0.b<c.c.a.q.a<c.c.a.m.s.l.a>> entry = iterator.next();
            SceneRenderer strategy = (SceneRenderer) batch.d_4;
            c.c.a.q.a<c.c.a.m.s.l.a> decals = entry.c;
            GLES20.glEnable(GLES20.GL_BLEND);
            // Each group starts with ONE, ONE_MINUS_SRC_COLOR blending and is sorted with the
            // context's distanceSorter. The shader gets the projection, texture unit 0 and a base
            // color: primaryColor combined with c.c.a.m.b.e at 0.4.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_COLOR);
            decals.sort(strategy.distanceSorter);
            c.c.a.m.b baseColor = strategy.baseColor;
            baseColor.i(Settings.primaryColor);
            baseColor.d(c.c.a.m.b.e, 0.4F);
            c.c.a.m.t.n particleShader = strategy.assets.particleShader;
            particleShader.l();
            Matrix4 projection = strategy.camera.f;
            particleShader.C(particleShader.v("u_projTrans", true), projection, false);
            particleShader.L("u_texture", 0);
            particleShader.K("u_baseColor", baseColor.a_3, baseColor.b, baseColor.c_4, baseColor.d_4);
            c.c.a.q.a.b<c.c.a.m.s.l.a> decalIterator = decals.iterator();
            int count = 0;
            while (decalIterator.hasNext()) {
                c.c.a.m.s.l.a decal = decalIterator.next();
                // A material change flushes the vertices gathered so far, binds the new texture to
                // unit 0 and sets its blend function unless material.b is -1.
                if (lastMaterial == null || !lastMaterial.equals(decal.h)) {
                    if (count > 0) {
                        batch.j(particleShader, count);
                        count = 0;
                    }
                    c.c.a.m.s.l.c_2 material = decal.h;
                    material.a.a.j(0);
                    if (material.b != -1) {
                        GLES20.glBlendFunc(material.b, material.c);
                    }
                    lastMaterial = decal.h;
                }
                // render() clears decal.i for every particle each frame, so this branch runs for
                // each drawn decal.
                if (!decal.i) {
                    // Rebuilds the quad corners, then scales, rotates and translates each of the four vertices.
                    c.c.a.n.i dimensions = decal.g;
                    // Corners come from the size in g, centered on the origin: width 0.015 and
                    // height 0.0075 give x from -0.0075 to 0.0075 and y from 0.00375 to -0.00375.
                    float left = -dimensions.d / 2.0F;
                    float right = dimensions.d + left;
                    float top = dimensions.e / 2.0F;
                    float bottom = top - dimensions.e;
                    float[] vertices = decal.a;
                    vertices[0] = left;
                    vertices[1] = top;
                    vertices[2] = 0.0F;
                    vertices[6] = right;
                    vertices[7] = top;
                    vertices[8] = 0.0F;
                    vertices[12] = left;
                    vertices[13] = bottom;
                    vertices[14] = 0.0F;
                    vertices[18] = right;
                    vertices[19] = bottom;
                    vertices[20] = 0.0F;
                    decal.i = false;
                    c.c.a.n.i transformOffset = decal.f;
                    float offsetX;
                    float offsetY;
                    if (transformOffset != null) {
                        offsetX = -transformOffset.d;
                        offsetY = -transformOffset.e;
                    } else {
                        offsetX = 0.0F;
                        offsetY = 0.0F;
                    }
                    // Each of the four vertices starts at float 0, 6, 12 or 18, and only its first
                    // three floats are rewritten. The corner is shifted by the negated transform
                    // offset, scaled by d_4, rotated by decal.c, then moved to b with the offset
                    // added back, so the rotation pivots on the offset point.
                    for (int v = 0; v <= 18; v += 6) {
                        float[] corners = decal.a;
                        float px = (corners[v] + offsetX) * decal.d_4.d;
                        float py = (corners[v + 1] + offsetY) * decal.d_4.e;
                        float pz = corners[v + 2];
                        c.c.a.n.g_2 rotation = decal.c;
                        corners[v] = rotation.e * pz + rotation.g * px - rotation.f * py;
                        corners[v + 1] = rotation.f * px + rotation.g * py - rotation.d * pz;
                        corners[v + 2] = rotation.d * py + rotation.g * pz - rotation.e * px;
                        float pw = -rotation.d * px - rotation.e * py - rotation.f * pz;
                        // The second product is by the conjugate, which a() below turns back.
                        rotation.a();
                        float rx = corners[v];
                        float ry = corners[v + 1];
                        float rz = corners[v + 2];
                        rotation = decal.c;
                        corners[v] = ry * rotation.f + (rx * rotation.g + pw * rotation.d) - rz * rotation.e;
                        corners[v + 1] = rz * rotation.d + (ry * rotation.g + pw * rotation.e) - rx * rotation.f;
                        corners[v + 2] = rx * rotation.e + (rz * rotation.g + pw * rotation.f) - ry * rotation.d;
                        rotation.a();
                        c.c.a.n.j position = decal.b;
                        corners[v] = position.d - offsetX + corners[v];
                        corners[v + 1] = position.e - offsetY + corners[v + 1];
                        corners[v + 2] += position.f;
                    }
                    decal.i = true;
                }
                float[] vertices = decal.a;
                // Vertex floats are copied into batch.a_3 at index count, and a flush happens
                // exactly when the array fills. The copy stays in bounds only while a_3's length
                // is a multiple of the decal's float count.
                System.arraycopy(vertices, 0, batch.a_3, count, vertices.length);
                count += decal.a.length;
                if (count == batch.a_3.length) {
                    batch.j(particleShader, count);
                    count = 0;
                }
            }
            if (count > 0) {
                batch.j(particleShader, count);
            }
            // Reset so the next group binds its own material before its first decal.
            lastMaterial = null;
        }
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(true);
        // The groups are cleared and their arrays returned through batch.e.b(batch.f), leaving the
        // batch empty for the next frame.
        batch.c_4.clear();
        batch.e.b(batch.f);
        batch.f.clear();
    }

    @Override public void b() {

    }

    @Override public void dispose() {
        // Each registered resource is disposed in the order it was added.
        for (c.c.a.q.d_2 disposable : disposables) {
            disposable.dispose();
        }
    }

    @Override public void setPreview(boolean preview) {
        this.preview = preview;
    }

    @Override
    public void onSettingsChanged() {
        if (listener != null) {
            listener.onSwitch();
        }
    }
}
