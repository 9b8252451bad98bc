attribute vec3 a_position;
attribute vec3 a_normal;
uniform mat4 u_modelViewProjTrans;
uniform mat4 u_worldTrans;
varying vec3 v_position;
varying vec3 v_normal;

void main() {
    v_position = a_position;
    v_normal = normalize((u_worldTrans * vec4(a_normal, 0.0)).xyz);
    gl_Position = u_modelViewProjTrans * vec4(a_position, 1.0);
}
