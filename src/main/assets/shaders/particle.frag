#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_texture;
uniform vec4 u_baseColor;
varying vec4 v_color;
varying vec2 v_texCoords;

void main() {
    vec4 tint = mix(u_baseColor, vec4(1.0), v_color.r);
    gl_FragColor = texture2D(u_texture, v_texCoords) * tint * v_color.a;
}
