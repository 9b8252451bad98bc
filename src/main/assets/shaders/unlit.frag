#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_texture;
varying vec3 v_position;

void main() {
    gl_FragColor = texture2D(u_texture, v_position.xy / 40.0 + 0.5);
}
