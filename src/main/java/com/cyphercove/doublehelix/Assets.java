/*
 * Owns every texture, shader program and model the scene draws with. Field initializers build the
 * textures and the three box models first, and the constructor then compiles all shaders through
 * reloadShaders. reloadShaders can run again later, and each run hands out new program objects,
 * which HelixShader detects by reference. dispose releases shaders, textures and models together.
 */
package com.cyphercove.doublehelix;

/**
 * Every texture, shader and model the scene draws with. Textures and shader sources are read from
 * the app's assets; the models are made here.
 */
public class Assets implements c.c.a.q.d_2 {

    public final c.c.a.m.l particleATexture = new c.c.a.m.l("textures/particleA.png");
    public final c.c.a.m.l pointParticleTexture = new c.c.a.m.l("textures/pointParticle.png");
    public final c.c.a.m.l backgroundBloomTexture = new c.c.a.m.l("textures/backgroundBloom.png");
    public final c.c.a.m.l filmNoiseTexture = new c.c.a.m.l("textures/filmNoise.png");
    public final c.c.a.m.l scanLineTexture = new c.c.a.m.l("textures/scanLine.png");
    public final c.c.a.m.l filmBorderTexture = new c.c.a.m.l("textures/filmBorder.png");

    public final c.c.a.m.s.Model helixModel = box(0.4f, 0.4f, 12f, 1);
    /**
     * Facing -1 points these faces inward, toward a camera inside the background and bloom boxes.
     */
    public final c.c.a.m.s.Model backgroundModel = box(60f, 60f, 60f, -1);
    public final c.c.a.m.s.Model backgroundBloomModel = box(40f, 40f, 40f, -1);

    public c.c.a.m.t.n helixShader;
    public c.c.a.m.t.n backgroundShader;
    public c.c.a.m.t.n unlitShader;
    public c.c.a.m.t.n blackShader;
    public c.c.a.m.t.n particleShader;
    public c.c.a.m.t.n bloomShader;
    public c.c.a.m.t.n chromaticAberrationShader;
    public c.c.a.m.t.n effectsOverlayShader;
    public c.c.a.m.t.n effectsOverlayBloomShader;

    public Assets() {
        // Field initializers have already run, so the shader fields are still null on this first
        // call and disposeShaders skips them.
        reloadShaders();
    }

    /** Builds every shader anew from its sources, disposing the ones it replaces. */
    public void reloadShaders() {
        disposeShaders();
        helixShader = shader("model.vert", "helix.frag", "");
        backgroundShader = shader("model.vert", "color.frag", "");
        unlitShader = shader("model.vert", "unlit.frag", "");
        blackShader = shader("model.vert", "black.frag", "");
        particleShader = shader("particle.vert", "particle.frag", "");
        bloomShader = shader("screen.vert", "bloom.frag", "");
        chromaticAberrationShader = shader("screen.vert", "chromatic.frag", "");
        effectsOverlayShader = shader("overlay.vert", "overlay.frag", "");
        // The same overlay sources are compiled a second time with BLOOM defined, giving a
        // separate program.
        effectsOverlayBloomShader = shader("overlay.vert", "overlay.frag", "#define BLOOM\n");
    }

    static c.c.a.m.t.n shader(String vertexFile, String fragmentFile, String prefix) {
        // The prefix goes in front of both sources, so a define is seen by the vertex and fragment
        // stages alike.
        return new c.c.a.m.t.n(prefix + d.b.p.l.files.readString("shaders/" + vertexFile),
                prefix + d.b.p.l.files.readString("shaders/" + fragmentFile));
    }

    /**
     * A box centred on the origin: 36 vertices of position and normal. Facing 1 turns its faces
     * outward, -1 inward, toward a camera inside it.
     */
    static c.c.a.m.s.Model box(float width, float height, float depth, int facing) {
        float[] half = {width / 2, height / 2, depth / 2};
        // Two triangles per face, given in the face's own two axes.
        float[][] corners = {{-1, -1}, {1, -1}, {1, 1}, {-1, -1}, {1, 1}, {-1, 1}};
        // Six faces of six vertices each, with six floats per vertex: three for position and three
        // for the normal.
        float[] vertices = new float[36 * 6];
        int index = 0;
        for (int axis = 0; axis < 3; axis++) {
            for (int sign = -1; sign <= 1; sign += 2) {
                // The two other axes in cyclic order, so axis 0 uses 1 and 2, and axis 2 uses 0
                // and 1.
                int u = (axis + 1) % 3, v = (axis + 2) % 3;
                for (float[] corner : corners) {
                    float[] position = new float[3];
                    position[axis] = sign * half[axis];
                    // Multiplying by sign and facing mirrors the face along u, which reverses the
                    // triangles' winding. That keeps front faces outward for facing 1 and turns
                    // them inward for -1.
                    position[u] = facing * sign * corner[0] * half[u];
                    position[v] = corner[1] * half[v];
                    System.arraycopy(position, 0, vertices, index, 3);
                    // Only the normal slot for this axis is written; the other two stay 0 from the
                    // array's default.
                    vertices[index + 3 + axis] = facing * sign;
                    index += 6;
                }
            }
        }
        c.c.a.m.g_2 mesh = new c.c.a.m.g_2(c.c.a.m.g_2.a.VertexArray, true, 36, 0,
                new c.c.a.m.p(1, 3, "a_position", 0), new c.c.a.m.p(8, 3, "a_normal", 0));
        mesh.setVertices(vertices, 0, vertices.length);
        return new c.c.a.m.s.Model(new c.c.a.m.s.MeshPart(mesh, 0, 36));
    }

    void disposeShaders() {
        for (c.c.a.m.t.n shader : new c.c.a.m.t.n[]{helixShader, backgroundShader, unlitShader, blackShader, particleShader,
                bloomShader, chromaticAberrationShader, effectsOverlayShader, effectsOverlayBloomShader}) {
            // The fields are null before the first build.
            if (shader != null) {
                shader.dispose();
            }
        }
    }

    @Override
    public void dispose() {
        disposeShaders();
        // Models and textures are never rebuilt, so this is the only place they are released.
        for (c.c.a.q.d_2 disposable : new c.c.a.q.d_2[]{particleATexture, pointParticleTexture, backgroundBloomTexture,
                filmNoiseTexture, scanLineTexture, filmBorderTexture, helixModel, backgroundModel, backgroundBloomModel}) {
            disposable.dispose();
        }
    }
}
