/*
 * Supplies fixed integer data that other code reads by static reference, in two forms: scalar int
 * constants and int arrays. The scalar constants are compile-time constants, so the compiler
 * copies their values into each class that reads them. The arrays are built once, by the static
 * initializer, when the class is first initialized. No method exists, so nothing computes or
 * changes these values afterward and the class only answers lookups. Every array lists its values
 * in strictly ascending order without repeats, while the scalar constants take small values from 0
 * to 64 and many of them share a value.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed. With no constructor written, the compiler supplies
 * a public no-argument one, but every member is static, so callers reach the data through the
 * class name and never need an instance.
 */
public final class ResourceIds {
    /**
     * Blank final: declared without a value and assigned exactly once in the static block below.
     * The compiler enforces this for each array field, so dropping or duplicating an assignment
     * there stops compilation. The final modifier fixes only which array the field refers to, not
     * the elements inside it, and every reader shares that one array object.
     */
    public static final int[] STYLEABLE_a;
    public static final int[] STYLEABLE_B1;
    public static final int[] STYLEABLE_B3;
    public static final int[] STYLEABLE_D;
    public static final int[] STYLEABLE_E1;
    public static final int[] STYLEABLE_F3;
    public static final int[] STYLEABLE_H1;
    public static final int[] STYLEABLE_J3;
    public static final int[] STYLEABLE_K2;
    public static final int[] STYLEABLE_M4;
    public static final int[] STYLEABLE_N0;
    public static final int[] STYLEABLE_N3;
    public static final int[] STYLEABLE_O2;
    public static final int[] STYLEABLE_P3;
    public static final int[] STYLEABLE_R3;
    public static final int[] STYLEABLE_V;
    public static final int[] STYLEABLE_V0;
    public static final int[] STYLEABLE_X;
    public static final int[] STYLEABLE_X1;
    public static final int[] STYLEABLE_X2;
    public static final int[] STYLEABLE_Z0;
    public static final int[] STYLEABLE_Z1;
    public static final int[] STYLEABLE_a5;
    public static final int[] STYLEABLE_c1;
    public static final int[] STYLEABLE_c2;
    public static final int[] STYLEABLE_c4;
    public static final int[] STYLEABLE_c5;
    public static final int[] STYLEABLE_g1;
    public static final int[] STYLEABLE_g2;
    public static final int[] STYLEABLE_i3;
    public static final int[] STYLEABLE_j;
    public static final int[] STYLEABLE_j2;
    public static final int[] STYLEABLE_l4;
    public static final int[] STYLEABLE_m;
    public static final int[] STYLEABLE_o2;
    public static final int[] STYLEABLE_o6;
    public static final int[] STYLEABLE_q2;
    /**
     * STYLEABLE_s3 and STYLEABLE_v3 are filled with identical values, yet each gets its own array
     * object. So s3 == v3 is false while Arrays.equals(s3, v3) is true, and writing an element of
     * one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_s3;
    public static final int[] STYLEABLE_u;
    public static final int[] STYLEABLE_v3;
    public static final int[] STYLEABLE_y3;
    /**
     * Each ID_ field is a static final int with a literal initializer, hence a compile-time
     * constant. javac copies the number into every class that reads it, so a changed value reaches
     * those classes only when they are recompiled. Values are not unique: ID_A and ID_K are both
     * 6, for example. These constants therefore cannot be told apart by value, and a single switch
     * cannot use two names with the same value as separate case labels.
     */
    public static final int ID_A = 6;
    public static final int ID_A0 = 28;
    public static final int ID_A1 = 19;
    public static final int ID_A2 = 9;
    public static final int ID_A3 = 1;
    public static final int ID_A4 = 14;
    public static final int ID_A5 = 23;
    public static final int ID_B = 7;
    public static final int ID_B0 = 29;
    public static final int ID_B2 = 10;
    public static final int ID_B4 = 15;
    public static final int ID_B5 = 24;
    public static final int ID_C = 8;
    public static final int ID_C0 = 30;
    /**
     * ID_C1, ID_C3, ID_E and many others equal 0, the smallest value in use; no constant here is
     * negative.
     */
    public static final int ID_C1 = 0;
    public static final int ID_C2 = 11;
    public static final int ID_C3 = 0;
    public static final int ID_C4 = 16;
    public static final int ID_C5 = 25;
    public static final int ID_D0 = 31;
    public static final int ID_D1 = 1;
    public static final int ID_D2 = 12;
    public static final int ID_D3 = 1;
    public static final int ID_D4 = 17;
    public static final int ID_D5 = 26;
    public static final int ID_E = 0;
    public static final int ID_E0 = 32;
    public static final int ID_E2 = 13;
    public static final int ID_E3 = 2;
    public static final int ID_E4 = 18;
    public static final int ID_E5 = 27;
    public static final int ID_F = 1;
    public static final int ID_F0 = 33;
    public static final int ID_F1 = 0;
    public static final int ID_F2 = 14;
    public static final int ID_F4 = 19;
    public static final int ID_F5 = 28;
    public static final int ID_G = 2;
    public static final int ID_G0 = 34;
    public static final int ID_G1 = 1;
    public static final int ID_G2 = 15;
    public static final int ID_G3 = 0;
    public static final int ID_G4 = 20;
    public static final int ID_G5 = 29;
    public static final int ID_H = 3;
    public static final int ID_H0 = 35;
    public static final int ID_H2 = 16;
    public static final int ID_H3 = 1;
    public static final int ID_H4 = 21;
    public static final int ID_H5 = 30;
    public static final int ID_I = 4;
    public static final int ID_I0 = 36;
    public static final int ID_I1 = 0;
    public static final int ID_I2 = 19;
    public static final int ID_I3 = 2;
    public static final int ID_I4 = 22;
    public static final int ID_I5 = 31;
    public static final int ID_J = 5;
    public static final int ID_J0 = 37;
    public static final int ID_J1 = 1;
    public static final int ID_J2 = 20;
    public static final int ID_J4 = 23;
    public static final int ID_J5 = 32;
    public static final int ID_K = 6;
    /**
     * From ID_A0 = 28 the values rise by one to ID_J0 = 37, then ID_K0 skips to 39, leaving 38 out
     * of this run. After ID_M0 = 41 the next one in the series, ID_O0, drops back to 0.
     */
    public static final int ID_K0 = 39;
    public static final int ID_K1 = 2;
    public static final int ID_K3 = 0;
    public static final int ID_K4 = 24;
    public static final int ID_K5 = 33;
    public static final int ID_L = 7;
    public static final int ID_L0 = 40;
    public static final int ID_L1 = 3;
    public static final int ID_L2 = 0;
    public static final int ID_L3 = 1;
    public static final int ID_L4 = 25;
    public static final int ID_L5 = 34;
    public static final int ID_M = 8;
    public static final int ID_M0 = 41;
    public static final int ID_M1 = 4;
    public static final int ID_M2 = 1;
    public static final int ID_M3 = 2;
    public static final int ID_M5 = 35;
    public static final int ID_N = 9;
    public static final int ID_N1 = 5;
    public static final int ID_N2 = 2;
    public static final int ID_N4 = 0;
    public static final int ID_N5 = 36;
    public static final int ID_O = 10;
    public static final int ID_O0 = 0;
    public static final int ID_O1 = 6;
    public static final int ID_O3 = 0;
    public static final int ID_O4 = 1;
    public static final int ID_O5 = 37;
    public static final int ID_P = 11;
    public static final int ID_P0 = 1;
    public static final int ID_P1 = 7;
    public static final int ID_P2 = 1;
    public static final int ID_P4 = 2;
    public static final int ID_P5 = 38;
    public static final int ID_Q = 12;
    public static final int ID_Q0 = 2;
    public static final int ID_Q1 = 8;
    public static final int ID_Q2 = 2;
    public static final int ID_Q3 = 0;
    public static final int ID_Q4 = 3;
    public static final int ID_Q5 = 39;
    public static final int ID_R = 13;
    public static final int ID_R0 = 3;
    public static final int ID_R1 = 9;
    public static final int ID_R2 = 3;
    public static final int ID_R4 = 4;
    public static final int ID_R5 = 40;
    public static final int ID_S = 14;
    public static final int ID_S0 = 4;
    public static final int ID_S1 = 10;
    public static final int ID_S2 = 4;
    public static final int ID_S3 = 0;
    public static final int ID_S4 = 5;
    public static final int ID_S5 = 41;
    public static final int ID_T = 15;
    public static final int ID_T0 = 5;
    public static final int ID_T1 = 11;
    public static final int ID_T2 = 6;
    public static final int ID_T3 = 1;
    public static final int ID_T4 = 6;
    public static final int ID_T5 = 42;
    public static final int ID_U = 16;
    public static final int ID_U0 = 6;
    public static final int ID_U1 = 12;
    public static final int ID_U2 = 7;
    public static final int ID_U3 = 2;
    public static final int ID_U4 = 7;
    public static final int ID_U5 = 43;
    public static final int ID_V1 = 15;
    public static final int ID_V2 = 8;
    public static final int ID_V3 = 3;
    public static final int ID_V4 = 8;
    public static final int ID_V5 = 44;
    public static final int ID_W = 3;
    public static final int ID_W0 = 0;
    public static final int ID_W1 = 16;
    public static final int ID_W2 = 9;
    public static final int ID_W3 = 4;
    public static final int ID_W4 = 9;
    public static final int ID_W5 = 45;
    public static final int ID_X0 = 1;
    public static final int ID_X3 = 5;
    public static final int ID_X4 = 10;
    public static final int ID_X5 = 46;
    public static final int ID_Y = 0;
    public static final int ID_Y0 = 2;
    public static final int ID_Y1 = 0;
    public static final int ID_Y2 = 0;
    public static final int ID_Y3 = 6;
    public static final int ID_Y4 = 12;
    public static final int ID_Y5 = 47;
    public static final int ID_Z = 1;
    public static final int ID_Z2 = 1;
    public static final int ID_Z3 = 7;
    public static final int ID_Z4 = 14;
    public static final int ID_Z5 = 48;
    public static final int ID_a0 = 2;
    public static final int ID_a1 = 0;
    public static final int ID_a2 = 0;
    public static final int ID_a3 = 2;
    public static final int ID_a4 = 8;
    public static final int ID_a6 = 49;
    public static final int ID_b = 0;
    public static final int ID_b0 = 3;
    public static final int ID_b1 = 1;
    public static final int ID_b2 = 1;
    public static final int ID_b3 = 3;
    public static final int ID_b4 = 9;
    public static final int ID_b5 = 0;
    public static final int ID_b6 = 50;
    public static final int ID_c = 1;
    public static final int ID_c0 = 4;
    public static final int ID_c3 = 4;
    public static final int ID_c6 = 51;
    public static final int ID_d = 2;
    public static final int ID_d0 = 5;
    public static final int ID_d1 = 0;
    public static final int ID_d2 = 0;
    public static final int ID_d3 = 5;
    public static final int ID_d4 = 0;
    public static final int ID_d5 = 0;
    public static final int ID_d6 = 52;
    public static final int ID_e = 3;
    public static final int ID_e0 = 6;
    public static final int ID_e1 = 1;
    public static final int ID_e2 = 1;
    public static final int ID_e3 = 6;
    public static final int ID_e4 = 1;
    public static final int ID_e5 = 1;
    public static final int ID_e6 = 53;
    public static final int ID_f = 4;
    public static final int ID_f0 = 7;
    public static final int ID_f1 = 2;
    public static final int ID_f2 = 2;
    public static final int ID_f3 = 7;
    public static final int ID_f4 = 2;
    public static final int ID_f5 = 2;
    public static final int ID_f6 = 54;
    public static final int ID_g = 5;
    public static final int ID_g0 = 8;
    public static final int ID_g3 = 8;
    public static final int ID_g4 = 3;
    public static final int ID_g5 = 3;
    /**
     * ID_f6 is 54 and ID_g6 is 57, so 55 and 56 are skipped. The run ends at ID_n6 = 64, the
     * largest value of any constant here.
     */
    public static final int ID_g6 = 57;
    public static final int ID_h = 6;
    public static final int ID_h0 = 9;
    public static final int ID_h1 = 0;
    public static final int ID_h2 = 0;
    public static final int ID_h3 = 9;
    public static final int ID_h4 = 4;
    public static final int ID_h5 = 4;
    public static final int ID_h6 = 58;
    public static final int ID_i = 7;
    public static final int ID_i0 = 10;
    public static final int ID_i1 = 1;
    public static final int ID_i2 = 1;
    public static final int ID_i4 = 5;
    public static final int ID_i5 = 5;
    public static final int ID_i6 = 59;
    public static final int ID_j0 = 11;
    public static final int ID_j1 = 2;
    public static final int ID_j3 = 0;
    public static final int ID_j4 = 6;
    public static final int ID_j5 = 6;
    public static final int ID_j6 = 60;
    public static final int ID_k = 0;
    public static final int ID_k0 = 12;
    public static final int ID_k1 = 3;
    public static final int ID_k2 = 0;
    public static final int ID_k3 = 1;
    public static final int ID_k4 = 7;
    public static final int ID_k5 = 7;
    public static final int ID_k6 = 61;
    public static final int ID_l = 1;
    public static final int ID_l0 = 13;
    public static final int ID_l1 = 4;
    public static final int ID_l2 = 1;
    public static final int ID_l3 = 2;
    public static final int ID_l5 = 8;
    public static final int ID_l6 = 62;
    public static final int ID_m0 = 14;
    public static final int ID_m1 = 5;
    public static final int ID_m2 = 2;
    public static final int ID_m3 = 3;
    public static final int ID_m4 = 0;
    public static final int ID_m5 = 9;
    public static final int ID_m6 = 63;
    public static final int ID_n = 0;
    public static final int ID_n0 = 15;
    public static final int ID_n1 = 6;
    public static final int ID_n2 = 3;
    public static final int ID_n3 = 4;
    public static final int ID_n4 = 1;
    public static final int ID_n5 = 10;
    public static final int ID_n6 = 64;
    public static final int ID_o = 1;
    public static final int ID_o0 = 16;
    public static final int ID_o1 = 7;
    public static final int ID_o3 = 5;
    public static final int ID_o4 = 2;
    public static final int ID_o5 = 11;
    public static final int ID_p = 2;
    public static final int ID_p0 = 17;
    public static final int ID_p1 = 8;
    public static final int ID_p2 = 0;
    public static final int ID_p3 = 6;
    public static final int ID_p4 = 3;
    public static final int ID_p5 = 12;
    /**
     * ID_p6 falls back to 0 right after ID_n6 = 64, and there is no scalar ID_o6, only the array
     * STYLEABLE_o6. Neither the letter nor the digit in a name predicts its value.
     */
    public static final int ID_p6 = 0;
    public static final int ID_q = 3;
    public static final int ID_q0 = 18;
    public static final int ID_q1 = 9;
    public static final int ID_q3 = 10;
    public static final int ID_q4 = 4;
    public static final int ID_q5 = 13;
    public static final int ID_q6 = 1;
    public static final int ID_r = 4;
    public static final int ID_r0 = 19;
    public static final int ID_r1 = 10;
    public static final int ID_r2 = 0;
    public static final int ID_r3 = 11;
    public static final int ID_r4 = 5;
    public static final int ID_r5 = 14;
    public static final int ID_r6 = 2;
    public static final int ID_s = 5;
    public static final int ID_s0 = 20;
    public static final int ID_s1 = 11;
    public static final int ID_s2 = 1;
    public static final int ID_s4 = 6;
    public static final int ID_s5 = 15;
    public static final int ID_t = 6;
    public static final int ID_t0 = 21;
    public static final int ID_t1 = 12;
    public static final int ID_t2 = 2;
    public static final int ID_t3 = 0;
    public static final int ID_t4 = 7;
    public static final int ID_t5 = 16;
    public static final int ID_u0 = 22;
    public static final int ID_u1 = 13;
    public static final int ID_u2 = 3;
    public static final int ID_u3 = 1;
    public static final int ID_u4 = 8;
    public static final int ID_u5 = 17;
    public static final int ID_v = 1;
    public static final int ID_v0 = 23;
    public static final int ID_v1 = 14;
    public static final int ID_v2 = 4;
    public static final int ID_v4 = 9;
    public static final int ID_v5 = 18;
    public static final int ID_w = 2;
    public static final int ID_w0 = 24;
    public static final int ID_w1 = 15;
    public static final int ID_w2 = 5;
    public static final int ID_w3 = 0;
    public static final int ID_w4 = 10;
    public static final int ID_w5 = 19;
    public static final int ID_x = 3;
    public static final int ID_x0 = 25;
    public static final int ID_x1 = 16;
    public static final int ID_x2 = 6;
    public static final int ID_x3 = 1;
    public static final int ID_x4 = 11;
    public static final int ID_x5 = 20;
    public static final int ID_y = 4;
    public static final int ID_y0 = 26;
    public static final int ID_y1 = 17;
    public static final int ID_y2 = 7;
    public static final int ID_y4 = 12;
    public static final int ID_y5 = 21;
    public static final int ID_z = 5;
    public static final int ID_z0 = 27;
    public static final int ID_z1 = 18;
    public static final int ID_z2 = 8;
    public static final int ID_z3 = 0;
    public static final int ID_z4 = 13;
    public static final int ID_z5 = 22;

    static {
        // Runs once, when the JVM initializes the class on its first active use, and assigns each
        // array field in turn. The ID_ constants need no work here because their values are fixed
        // at compile time, and reading one does not by itself trigger this block. If this block
        // threw, the class would be marked unusable and later accesses would fail with
        // NoClassDefFoundError. Each literal is sorted ascending: STYLEABLE_a, for instance,
        // climbs from 16842964 to 16844096 and then on through 2130968963 to 2130969574.
        STYLEABLE_a = new int[]{16842964, 16843919, 16844096, 2130968963, 2130968987, 2130969237, 2130969238, 2130969574};
        STYLEABLE_j = new int[]{2130969233, 2130969234};
        STYLEABLE_m = new int[]{2130968650, 2130968661, 2130968663, 2130969079, 2130969301, 2130969399, 2130969774};
        STYLEABLE_u = new int[]{16843065, 2130969068, 2130969102, 2130969315, 2130969523, 2130969525, 2130969724, 2130969727, 2130969729};
        STYLEABLE_D = new int[]{16843039, 16843840, 2130968659, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968677, 2130968678, 2130968679, 2130969057, 2130969412, 2130969414, 2130969415, 2130969418, 2130969514, 2130969517};
        STYLEABLE_V = new int[]{16843071, 16843072, 2130968738, 2130968739, 2130968740, 2130968745, 2130968751, 2130968754, 2130968865, 2130968866, 2130968868, 2130968869, 2130968871};
        // STYLEABLE_X holds 42 entries, so valid indexes run from 0 to 41; index 42 would throw
        // ArrayIndexOutOfBoundsException.
        STYLEABLE_X = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968770, 2130968771, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968792, 2130968793, 2130968794, 2130968796, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968975, 2130969069, 2130969083, 2130969087, 2130969495, 2130969514, 2130969517, 2130969530, 2130969658, 2130969667};
        STYLEABLE_N0 = new int[]{2130968769, 2130968788, 2130968789, 2130968790, 2130969511, 2130969536, 2130969537};
        STYLEABLE_V0 = new int[]{2130969103, 2130969105, 2130969106};
        STYLEABLE_Z0 = new int[]{2130968808, 2130968811};
        STYLEABLE_c1 = new int[]{2130968809, 2130969292, 2130969512};
        // Twenty entries, all at or above 2130968823, with 2130968989 to 2130968995 as the longest
        // unbroken run of consecutive values.
        STYLEABLE_g1 = new int[]{2130968823, 2130968824, 2130968872, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130969000, 2130969050, 2130969305, 2130969502, 2130969504, 2130969575, 2130969696, 2130969698, 2130969699, 2130969710};
        STYLEABLE_B1 = new int[]{2130969162, 2130969163};
        STYLEABLE_E1 = new int[]{2130968669, 2130968670};
        // STYLEABLE_H1 opens with 16842766, the same first value as STYLEABLE_c5. It holds 17
        // entries, so its last index is 16.
        STYLEABLE_H1 = new int[]{16842766, 2130968659, 2130968660, 2130968685, 2130968963, 2130968975, 2130969006, 2130969007, 2130969069, 2130969080, 2130969303, 2130969470, 2130969495, 2130969514, 2130969517, 2130969530, 2130969769};
        // A one-element array, so 0 is its only valid index. Its single value, 2130968669, also
        // opens STYLEABLE_E1, but the two remain separate arrays.
        STYLEABLE_X1 = new int[]{2130968669};
        STYLEABLE_Z1 = new int[]{2130969134, 2130969241};
        STYLEABLE_c2 = new int[]{16843017, 16843264, 2130969052};
        STYLEABLE_g2 = new int[]{2130969100, 2130969104};
        STYLEABLE_j2 = new int[]{2130968652, 2130968653, 2130968654, 2130968655};
        // A single entry, 16843296, which makes this the only array here whose values all lie
        // below 17000000.
        STYLEABLE_o2 = new int[]{16843296};
        // Values recur across arrays: 16843191 through 16843194 appear here and again at the start
        // of STYLEABLE_X2, and the pair 2130969514 and 2130969517 shows up in several arrays. A
        // value alone therefore does not tell which array it came from.
        STYLEABLE_q2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968881, 2130968963, 2130969082, 2130969084, 2130969085, 2130969086, 2130969088, 2130969089, 2130969495, 2130969514, 2130969517, 2130969576, 2130969577};
        STYLEABLE_K2 = new int[]{2130968768, 2130969511, 2130969537};
        STYLEABLE_O2 = new int[]{16843277, 2130968918, 2130968919, 2130968920, 2130968921, 2130969364, 2130969481, 2130969801, 2130969802, 2130969803};
        STYLEABLE_X2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969118, 2130969127, 2130969128, 2130969135, 2130969136, 2130969140};
        STYLEABLE_i3 = new int[]{16843237, 2130968741, 2130968770, 2130968772, 2130968773, 2130968774, 2130969495, 2130969514, 2130969517, 2130969570, 2130969576, 2130969577};
        STYLEABLE_s3 = new int[]{2130968724, 2130969770};
        // Built from its own literal, separate from STYLEABLE_s3 even though the values match, so
        // editing one of these two lines does not change the other array.
        STYLEABLE_v3 = new int[]{2130968724, 2130969770};
        STYLEABLE_y3 = new int[]{2130969514, 2130969517};
        STYLEABLE_B3 = new int[]{16843958, 16844159, 2130969240};
        // Shares its last two values with STYLEABLE_B3 and differs only in the first, 16842804
        // against 16843958. A change meant for both arrays has to be made in both literals.
        STYLEABLE_F3 = new int[]{16842804, 16844159, 2130969240};
        STYLEABLE_J3 = new int[]{2130969358, 2130969582, 2130969697};
        STYLEABLE_N3 = new int[]{2130969292};
        STYLEABLE_P3 = new int[]{2130968676};
        // Two runs of five consecutive values, 2130968876 to 2130968880 and 2130968886 to
        // 2130968890, give ten entries, with five values left out between the runs.
        STYLEABLE_R3 = new int[]{2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890};
        STYLEABLE_c4 = new int[]{16843039, 2130968614, 2130968630, 2130968656, 2130968659, 2130968660, 2130968963, 2130969299};
        // Apart from the step from 2130969617 to 2130969619, which leaves one value out, the 26
        // entries here form a single run of consecutive numbers.
        STYLEABLE_l4 = new int[]{2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969619, 2130969620, 2130969621};
        // Twelve smaller values come first and four larger ones follow, 16 entries in all, keeping
        // the ascending order of every literal.
        STYLEABLE_M4 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969037, 2130969048, 2130969628, 2130969662};
        STYLEABLE_a5 = new int[]{2130969660};
        // The longest array here, with 65 entries, so its positions run from 0 to 64. Like the
        // others it is strictly ascending, starting at 16842766 and ending at 2130969588.
        STYLEABLE_c5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968988, 2130969064, 2130969065, 2130969066, 2130969067, 2130969073, 2130969074, 2130969075, 2130969076, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969453, 2130969454, 2130969455, 2130969466, 2130969467, 2130969468, 2130969514, 2130969517, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969586, 2130969587, 2130969588};
        // Last assignment of the block. The JVM's class-initialization lock makes every write done
        // here visible to any thread that later uses the class, so readers on other threads see
        // the arrays fully filled.
        STYLEABLE_o6 = new int[]{16842804, 2130968973, 2130968974};
    }
}
