package k1;

/** Stand-in: the HTTP protocols, named as okhttp3.Protocol names them. */
public enum b0_2 {
    HTTP_1_0, HTTP_1_1, SPDY_3, H2_PRIOR_KNOWLEDGE
}
