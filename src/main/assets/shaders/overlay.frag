#ifdef GL_ES
precision mediump float;
#endif
// u_color: scan line strength, grain strength, border strength, 1
uniform vec4 u_color;
uniform sampler2D u_texture;
uniform sampler2D u_noiseTexture;
uniform sampler2D u_scanLineTexture;
uniform vec2 u_grainInverse;
uniform vec2 u_grainOffset;
uniform vec2 u_scanLineUVScale;
uniform float u_flicker;
#ifdef BLOOM
uniform sampler2D u_bloomTexture;
#endif
varying vec2 v_texCoords;

void main() {
    vec4 result = vec4(0.0);
#ifdef BLOOM
    result = texture2D(u_bloomTexture, v_texCoords);
#endif
    float grain = texture2D(u_noiseTexture, v_texCoords * u_grainInverse + u_grainOffset).r - 0.5;
    float scanLine = texture2D(u_scanLineTexture, v_texCoords * u_scanLineUVScale).r;
    float border = texture2D(u_texture, v_texCoords).a;
    result.rgb += grain * u_color.g - scanLine * u_color.r;
    result = mix(result, vec4(0.0, 0.0, 0.0, 1.0), border * u_color.b);
    gl_FragColor = result * u_flicker;
}
