#ifdef GL_ES
precision mediump float;
#endif
uniform vec4 u_color;
uniform vec4 u_lightDirection;
uniform float u_secondaryPass;
varying vec3 v_normal;

void main() {
    float light = 0.35 + 0.65 * max(dot(normalize(v_normal), u_lightDirection.xyz), 0.0);
    gl_FragColor = vec4(u_color.rgb * light * (1.0 - 0.5 * u_secondaryPass), 1.0);
}
