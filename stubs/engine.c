/*
 * Stand-in for the native game engine, libJalviNiaCoreGame.so: each native prints its name and
 * arguments on stdout through System.out, which flushes each line.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, jobject arg, int number) {
    char line[1024];
    const char *text = "";
    jstring str = NULL;
    if (arg != NULL) {
        jclass string = (*env)->FindClass(env, "java/lang/String");
        str = (*env)->CallStaticObjectMethod(env, string, (*env)->GetStaticMethodID(env, string,
                "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;"), arg);
        text = (*env)->GetStringUTFChars(env, str, NULL);
    }
    snprintf(line, sizeof line, format, text, number);
    if (str != NULL) (*env)->ReleaseStringUTFChars(env, str, text);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    (*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out),
            "println", "(Ljava/lang/String;)V"), (*env)->NewStringUTF(env, line));
}

#define NATIVE(class, method) JNIEXPORT void JNICALL Java_com_jalvinia_game_##class##_##method

NATIVE(PlatformFileUtils, init_1asset_1manager)(JNIEnv *env, jclass c, jobject assetManager) {
    say(env, "init_asset_manager(%s)", assetManager, 0);
}

NATIVE(PlatformFileUtils, set_1external_1storage_1path)(JNIEnv *env, jclass c, jstring path) {
    say(env, "set_external_storage_path(%s)", path, 0);
}

NATIVE(GameSDLActivity, KeyboardResultUnicode)(JNIEnv *env, jclass c, jstring utf8, jint code) {
    say(env, "KeyboardResultUnicode(%s, %d)", utf8, code);
}

NATIVE(GameSDLActivity, KeyboardCancel)(JNIEnv *env, jclass c) {
    say(env, "KeyboardCancel()", NULL, 0);
}

NATIVE(GameSDLActivity, nativeLauncherKeyboardCommit)(JNIEnv *env, jclass c, jstring utf8) {
    say(env, "nativeLauncherKeyboardCommit(%s)", utf8, 0);
}

NATIVE(GameSDLActivity, nativeLauncherKeyboardDismiss)(JNIEnv *env, jclass c) {
    say(env, "nativeLauncherKeyboardDismiss()", NULL, 0);
}
