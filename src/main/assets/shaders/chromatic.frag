#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_texture;
varying vec2 v_texCoords;

void main() {
    vec2 offset = (v_texCoords - 0.5) * 0.006;
    gl_FragColor = vec4(texture2D(u_texture, v_texCoords + offset).r,
        texture2D(u_texture, v_texCoords).g,
        texture2D(u_texture, v_texCoords - offset).b, 1.0);
}
