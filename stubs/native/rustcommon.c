/*
 * Stands in for librustcommon, the native ad-block engine that com.bridetro.adblock.RsAdBlocker
 * calls through JNI (no registry serves it). It loads the .txt filter lists of a folder (Adblock
 * Plus syntax: network rules with ||, |, ^ and *, @@ exceptions, ## element hiding, options after
 * $ ignored, regex rules skipped) and answers the calls RsAdBlocker makes: initEngine, killEngine,
 * checkNetworkRequest, getHideCss, getInjectedScript. Each answers through the callback before it
 * returns. The build compiles it with gcc into target/native/librustcommon.so.
 */
#include <jni.h>
#include <ctype.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    char *pattern;   /* network pattern, or the selector of a hiding rule */
    char *domains;   /* hiding rules: comma-separated domains before ##, or NULL for all */
    int anchor;      /* 0 anywhere, 1 at the start (|), 2 at a host label (||) */
    int end_anchor;  /* pattern ends with | */
    int exception;   /* @@ */
} Rule;

static Rule *net_rules;
static int net_count, net_cap;
static Rule *hide_rules;
static int hide_count, hide_cap;

static void add(Rule **list, int *count, int *cap, Rule r) {
    if (*count == *cap) {
        *cap = *cap ? *cap * 2 : 64;
        *list = realloc(*list, sizeof(Rule) * *cap);
    }
    (*list)[(*count)++] = r;
}

static void clear_rules(void) {
    for (int i = 0; i < net_count; i++) free(net_rules[i].pattern);
    for (int i = 0; i < hide_count; i++) {
        free(hide_rules[i].pattern);
        free(hide_rules[i].domains);
    }
    free(net_rules);
    free(hide_rules);
    net_rules = hide_rules = NULL;
    net_count = net_cap = hide_count = hide_cap = 0;
}

static void parse_line(char *line) {
    size_t n = strlen(line);
    while (n && (line[n - 1] == '\n' || line[n - 1] == '\r' || line[n - 1] == ' ')) line[--n] = 0;
    if (!n || line[0] == '!' || line[0] == '[') return;
    char *hide = strstr(line, "##");
    if (hide) {
        if (strstr(line, "#@#") || hide[2] == '+') return;
        Rule r = {0};
        r.pattern = strdup(hide + 2);
        if (hide != line) r.domains = strndup(line, hide - line);
        add(&hide_rules, &hide_count, &hide_cap, r);
        return;
    }
    if (strstr(line, "#@#") || strstr(line, "#?#") || strstr(line, "#$#")) return;
    Rule r = {0};
    char *p = line;
    if (p[0] == '@' && p[1] == '@') { r.exception = 1; p += 2; }
    char *opts = strchr(p, '$');
    if (opts) *opts = 0;
    n = strlen(p);
    if (n > 1 && p[0] == '/' && p[n - 1] == '/') return;  /* regex rule */
    if (p[0] == '|' && p[1] == '|') { r.anchor = 2; p += 2; }
    else if (p[0] == '|') { r.anchor = 1; p += 1; }
    n = strlen(p);
    if (n && p[n - 1] == '|') { r.end_anchor = 1; p[--n] = 0; }
    if (!n) return;
    r.pattern = strdup(p);
    add(&net_rules, &net_count, &net_cap, r);
}

static int is_sep(char c) {
    return !(isalnum((unsigned char) c) || c == '_' || c == '-' || c == '.' || c == '%');
}

static int match_here(const char *p, const char *s, int end_anchor) {
    for (;;) {
        if (!*p) return end_anchor ? !*s : 1;
        if (*p == '*') {
            p++;
            for (;;) {
                if (match_here(p, s, end_anchor)) return 1;
                if (!*s) return 0;
                s++;
            }
        }
        if (*p == '^') {
            if (!*s) { p++; continue; }
            if (!is_sep(*s)) return 0;
            p++; s++;
            continue;
        }
        if (!*s || tolower((unsigned char) *p) != tolower((unsigned char) *s)) return 0;
        p++; s++;
    }
}

static const char *host_start(const char *url) {
    const char *h = strstr(url, "://");
    return h ? h + 3 : url;
}

static int host_end(const char *h) {
    int i = 0;
    while (h[i] && h[i] != '/' && h[i] != '?' && h[i] != '#' && h[i] != ':') i++;
    return i;
}

static int rule_matches(const Rule *r, const char *url) {
    if (r->anchor == 1) return match_here(r->pattern, url, r->end_anchor);
    if (r->anchor == 2) {
        const char *h = host_start(url);
        int len = host_end(h);
        for (int i = 0; i < len; i++) {
            if ((i == 0 || h[i - 1] == '.') && match_here(r->pattern, h + i, r->end_anchor)) return 1;
        }
        return 0;
    }
    for (const char *s = url; *s; s++) {
        if (match_here(r->pattern, s, r->end_anchor)) return 1;
    }
    return 0;
}

static int blocked(const char *url) {
    int hit = 0;
    for (int i = 0; i < net_count; i++) {
        if (rule_matches(&net_rules[i], url)) {
            if (net_rules[i].exception) return 0;
            hit = 1;
        }
    }
    return hit;
}

/* true when the host is one of the comma-separated domains (or under one); ~domain excludes */
static int domain_applies(const char *domains, const char *url) {
    if (!domains) return 1;
    const char *h = host_start(url);
    int len = host_end(h);
    int included = 0, any_include = 0;
    char *copy = strdup(domains), *save = NULL;
    for (char *d = strtok_r(copy, ",", &save); d; d = strtok_r(NULL, ",", &save)) {
        int neg = d[0] == '~';
        if (neg) d++;
        int dl = strlen(d);
        int hit = dl <= len && strncasecmp(h + len - dl, d, dl) == 0 && (dl == len || h[len - dl - 1] == '.');
        if (neg && hit) { free(copy); return 0; }
        if (!neg) { any_include = 1; if (hit) included = 1; }
    }
    free(copy);
    return any_include ? included : 1;
}

static void answer(JNIEnv *env, jobject callback, const char *payload) {
    jclass cls = (*env)->GetObjectClass(env, callback);
    jmethodID m = (*env)->GetMethodID(env, cls, "onResult", "(Ljava/lang/Object;)V");
    jstring s = payload ? (*env)->NewStringUTF(env, payload) : NULL;
    (*env)->CallVoidMethod(env, callback, m, s);
}

static void fail(JNIEnv *env, jobject callback, const char *code) {
    jclass cls = (*env)->GetObjectClass(env, callback);
    jmethodID m = (*env)->GetMethodID(env, cls, "onError", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, callback, m, (*env)->NewStringUTF(env, code));
}

JNIEXPORT void JNICALL Java_com_bridetro_adblock_RsAdBlocker_initEngine(JNIEnv *env, jobject self,
        jstring filterDir, jstring resourceDir, jboolean debug, jobject callback) {
    const char *dir = (*env)->GetStringUTFChars(env, filterDir, NULL);
    DIR *d = opendir(dir);
    if (!d) {
        (*env)->ReleaseStringUTFChars(env, filterDir, dir);
        fail(env, callback, "filter folder not readable");
        return;
    }
    clear_rules();
    struct dirent *e;
    char path[4096], line[8192];
    while ((e = readdir(d))) {
        size_t n = strlen(e->d_name);
        if (n < 4 || strcmp(e->d_name + n - 4, ".txt")) continue;
        snprintf(path, sizeof path, "%s/%s", dir, e->d_name);
        FILE *f = fopen(path, "r");
        if (!f) continue;
        while (fgets(line, sizeof line, f)) parse_line(line);
        fclose(f);
    }
    closedir(d);
    (*env)->ReleaseStringUTFChars(env, filterDir, dir);
    char msg[64];
    snprintf(msg, sizeof msg, "%d network rules, %d hiding rules", net_count, hide_count);
    answer(env, callback, msg);
}

JNIEXPORT void JNICALL Java_com_bridetro_adblock_RsAdBlocker_killEngine(JNIEnv *env, jobject self, jobject callback) {
    clear_rules();
    answer(env, callback, "destroyed");
}

JNIEXPORT void JNICALL Java_com_bridetro_adblock_RsAdBlocker_checkNetworkRequest(JNIEnv *env, jobject self,
        jstring url, jstring sourceUrl, jstring contentType, jstring accept, jstring requestedWith, jobject callback) {
    const char *u = (*env)->GetStringUTFChars(env, url, NULL);
    int b = blocked(u);
    (*env)->ReleaseStringUTFChars(env, url, u);
    answer(env, callback, b ? "true" : "false");
}

JNIEXPORT void JNICALL Java_com_bridetro_adblock_RsAdBlocker_getHideCss(JNIEnv *env, jobject self,
        jstring url, jobject callback) {
    const char *u = (*env)->GetStringUTFChars(env, url, NULL);
    size_t cap = 256, len = 0;
    char *css = malloc(cap);
    css[0] = 0;
    for (int i = 0; i < hide_count; i++) {
        if (!domain_applies(hide_rules[i].domains, u)) continue;
        size_t need = len + strlen(hide_rules[i].pattern) + 3;
        while (need + 40 > cap) css = realloc(css, cap *= 2);
        len += sprintf(css + len, "%s%s", len ? ",\n" : "", hide_rules[i].pattern);
    }
    (*env)->ReleaseStringUTFChars(env, url, u);
    if (len) strcat(css, " { display: none !important; }");
    answer(env, callback, len ? css : NULL);
    free(css);
}

JNIEXPORT void JNICALL Java_com_bridetro_adblock_RsAdBlocker_getInjectedScript(JNIEnv *env, jobject self,
        jstring url, jobject callback) {
    /* scriptlet rules (##+js) are not kept: no script to inject */
    answer(env, callback, NULL);
}
