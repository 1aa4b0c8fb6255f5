/*
 * Stand-in for the native mail core (the library UniffiLib.kt loads), which this project cannot get.
 * It plays the core and the mail server behind it, from a data file that its user writes: the
 * path in MAIL_STUB_SERVER, one record a line, fields separated by TAB (see ../README.md).
 * It exports the C symbols that the Kotlin bindings call, on the wire contract they follow:
 * RustBuffers, call statuses, big-endian serialization, callback interfaces and futures.
 * Sign-in, sessions, labels, conversations and events are plain and local: no network, no crypto.
 */
#define _GNU_SOURCE
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

#define EXPORT __attribute__((visibility("default")))

typedef struct { int32_t capacity; int32_t len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef int32_t (*ForeignCallback)(uint64_t handle, int32_t method, const uint8_t *args, int32_t args_len, RustBuffer *out);
typedef void (*ContinuationCallback)(size_t data, int8_t poll_result);

/* One lock for all state; recursive, since a callback into the JVM may call back in. */
static pthread_mutex_t mu = PTHREAD_RECURSIVE_MUTEX_INITIALIZER_NP;
#define LOCK pthread_mutex_lock(&mu)
#define UNLOCK pthread_mutex_unlock(&mu)

/* ---- buffers and serialization ---- */

static RustBuffer rb_alloc(int32_t size) {
    RustBuffer b = { size, size, calloc(1, size > 0 ? size : 1) };
    return b;
}

#define RUSTBUFFER_FNS(c) \
    EXPORT RustBuffer ffi_##c##_rustbuffer_alloc(int32_t size, RustCallStatus *st) { (void)st; return rb_alloc(size); } \
    EXPORT void ffi_##c##_rustbuffer_free(RustBuffer b, RustCallStatus *st) { (void)st; free(b.data); }
RUSTBUFFER_FNS(proton_mail_uniffi)
RUSTBUFFER_FNS(proton_mail_db)
RUSTBUFFER_FNS(proton_api_mail)
RUSTBUFFER_FNS(proton_api_core)

EXPORT RustBuffer ffi_proton_mail_uniffi_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *st) {
    (void)st;
    RustBuffer b = rb_alloc(bytes.len);
    if (bytes.len > 0) memcpy(b.data, bytes.data, bytes.len);
    return b;
}

EXPORT RustBuffer ffi_proton_mail_uniffi_rustbuffer_reserve(RustBuffer b, int32_t additional, RustCallStatus *st) {
    (void)st;
    if (b.capacity - b.len < additional) {
        b.capacity = b.len + additional;
        b.data = realloc(b.data, b.capacity > 0 ? b.capacity : 1);
    }
    return b;
}

typedef struct { uint8_t *d; int32_t len, cap; } Buf;

static void put(Buf *b, const void *p, int32_t n) {
    if (b->len + n > b->cap) {
        b->cap = (b->len + n) * 2 + 16;
        b->d = realloc(b->d, b->cap);
    }
    memcpy(b->d + b->len, p, n);
    b->len += n;
}
static void put_u8(Buf *b, uint8_t v) { put(b, &v, 1); }
static void put_i32(Buf *b, uint32_t v) {
    uint8_t x[4] = { v >> 24, v >> 16, v >> 8, v };
    put(b, x, 4);
}
static void put_u64(Buf *b, uint64_t v) {
    put_i32(b, (uint32_t)(v >> 32));
    put_i32(b, (uint32_t)v);
}
static void put_str(Buf *b, const char *s) {
    put_i32(b, strlen(s));
    put(b, s, strlen(s));
}
static RustBuffer buf_rb(Buf *b) {
    RustBuffer r = { b->len, b->len, b->d ? b->d : calloc(1, 1) };
    return r;
}
/* A string returned on its own: just its UTF-8 bytes. */
static RustBuffer rb_str(const char *s) {
    RustBuffer r = rb_alloc(strlen(s));
    memcpy(r.data, s, strlen(s));
    return r;
}
/* Takes a string argument, which the callee owns and frees. */
static char *take_str(RustBuffer b) {
    char *s = strndup((const char *)b.data, b.len);
    free(b.data);
    return s;
}
static uint64_t get_u64(const uint8_t *p) {
    uint64_t v = 0;
    for (int i = 0; i < 8; i++) v = v << 8 | p[i];
    return v;
}

/* Status 1: a declared flat error, its 1-based variant and its message. */
static void set_err(RustCallStatus *st, int variant, const char *msg) {
    Buf b = { 0 };
    put_i32(&b, variant);
    put_str(&b, msg);
    st->code = 1;
    st->error_buf = buf_rb(&b);
}
/* Status 2: an unexpected failure with a message. */
static void set_panic(RustCallStatus *st, const char *msg) {
    st->code = 2;
    st->error_buf = rb_str(msg);
}

/* Error variants, in the order of the Kotlin sealed classes. */
enum { LOGIN_REQUEST = 1, LOGIN_INVALID_STATE = 6 };
enum { CTX_DB = 1, CTX_KEYCHAIN = 3, CTX_IO = 4, CTX_NO_KEY = 6, CTX_HTTP = 7, CTX_OTHER = 9 };
enum { MAILBOX_NOT_FOUND = 1, EVENTLOOP_HTTP = 1 };
enum { SESSION_ERR_NETWORK = 1, SESSION_ERR_INVALID = 2 };

/* ---- callback interfaces ---- */

enum { CB_INIT, CB_BACKGROUND, CB_LIVE, CB_NET, CB_KEYCHAIN, CB_SESSION };
static ForeignCallback callbacks[6];

#define INIT_CALLBACK(name, kind) \
    EXPORT void uniffi_proton_mail_uniffi_fn_init_callback_##name(ForeignCallback cb) { callbacks[kind] = cb; }
INIT_CALLBACK(mailusercontextinitializationcallback, CB_INIT)
INIT_CALLBACK(mailboxbackgroundresult, CB_BACKGROUND)
INIT_CALLBACK(mailboxlivequeryupdatedcallback, CB_LIVE)
INIT_CALLBACK(networkstatuschanged, CB_NET)
INIT_CALLBACK(oskeychain, CB_KEYCHAIN)
INIT_CALLBACK(sessioncallback, CB_SESSION)

/* A callback handle shared by the objects that hold it; the last release calls method 0. */
typedef struct { int refs, kind; uint64_t handle; } Cb;

static Cb *cb_new(int kind, uint64_t handle) {
    Cb *c = malloc(sizeof *c);
    c->refs = 1, c->kind = kind, c->handle = handle;
    return c;
}
static Cb *cb_ref(Cb *c) {
    if (c) c->refs++;
    return c;
}
/* Calls a method; out, when given, receives the returned buffer, else it is freed here. */
static int cb_call(Cb *c, int method, const uint8_t *args, int32_t len, RustBuffer *out) {
    static const uint8_t none[1];
    RustBuffer o = { 0 };
    int rc = callbacks[c->kind](c->handle, method, args ? args : none, len, &o);
    if (out) *out = o;
    else free(o.data);
    return rc;
}
static void cb_unref(Cb *c) {
    if (c && --c->refs == 0) {
        cb_call(c, 0, NULL, 0, NULL);
        free(c);
    }
}
/* An optional callback argument: 0, or 1 then the u64 handle. */
static Cb *take_opt_cb(RustBuffer b, int kind) {
    Cb *c = b.len >= 9 && b.data[0] == 1 ? cb_new(kind, get_u64(b.data + 1)) : NULL;
    free(b.data);
    return c;
}
static void cb_i32(Cb *c, int method, uint32_t v) {
    uint8_t x[4] = { v >> 24, v >> 16, v >> 8, v };
    cb_call(c, method, x, 4, NULL);
}

/* ---- reference-counted objects ---- */

typedef struct { int refs; void (*drop)(void *); } Obj;

static void *obj_new(size_t size, void (*drop)(void *)) {
    Obj *o = calloc(1, size);
    o->refs = 1, o->drop = drop;
    return o;
}
static void *obj_ref(void *p) {
    ((Obj *)p)->refs++;
    return p;
}
static void obj_unref(void *p) {
    if (p && --((Obj *)p)->refs == 0) ((Obj *)p)->drop(p);
}

#define OBJ_FNS(name) \
    EXPORT void *uniffi_proton_mail_uniffi_fn_clone_##name(void *p, RustCallStatus *st) { (void)st; LOCK; obj_ref(p); UNLOCK; return p; } \
    EXPORT void uniffi_proton_mail_uniffi_fn_free_##name(void *p, RustCallStatus *st) { (void)st; LOCK; obj_unref(p); UNLOCK; }

/* ---- futures: the stand-in does the work when the call starts, so a future is ready at once ---- */

typedef struct { RustCallStatus st; } Future;

static void *future_of(RustCallStatus st) {
    Future *f = malloc(sizeof *f);
    f->st = st;
    return f;
}
EXPORT void ffi_proton_mail_uniffi_rust_future_poll_void(void *f, ContinuationCallback cb, size_t data) {
    (void)f;
    cb(data, 0);
}
EXPORT void ffi_proton_mail_uniffi_rust_future_complete_void(void *f, RustCallStatus *st) {
    *st = ((Future *)f)->st;
    ((Future *)f)->st.error_buf.data = NULL; /* handed to the caller */
}
EXPORT void ffi_proton_mail_uniffi_rust_future_cancel_void(void *f) { (void)f; }
EXPORT void ffi_proton_mail_uniffi_rust_future_free_void(void *f) {
    free(((Future *)f)->st.error_buf.data);
    free(f);
}

/* ---- the server's data file ---- */

typedef struct { char *rid, *type, *name, *color; } Label;
typedef struct { char *label, *cid, *subject, *addr, *sender; uint64_t time; int unread, starred; } Conv;
typedef struct {
    int found;
    char *email, *password, *name, *totp;
    Label *labels;
    int nl;
    Conv *convs;
    int nc;
    Buf snapshot; /* the account's lines, to tell when they changed */
} Account;

static void account_free(Account *a) {
    for (int i = 0; i < a->nl; i++) free(a->labels[i].rid), free(a->labels[i].type), free(a->labels[i].name), free(a->labels[i].color);
    for (int i = 0; i < a->nc; i++) free(a->convs[i].label), free(a->convs[i].cid), free(a->convs[i].subject), free(a->convs[i].addr), free(a->convs[i].sender);
    free(a->email), free(a->password), free(a->name), free(a->totp), free(a->labels), free(a->convs), free(a->snapshot.d);
    memset(a, 0, sizeof *a);
}

/* Reads the account of email, with its labels and conversations in file order. */
static void load_account(const char *email, Account *a) {
    memset(a, 0, sizeof *a);
    const char *path = getenv("MAIL_STUB_SERVER");
    FILE *f = path ? fopen(path, "r") : NULL;
    if (!f) return;
    char *line = NULL;
    size_t cap = 0;
    ssize_t n;
    while ((n = getline(&line, &cap, f)) > 0) {
        while (n > 0 && (line[n - 1] == '\n' || line[n - 1] == '\r')) line[--n] = 0;
        if (line[0] == '#') continue;
        char *fld[12];
        int nf = 0;
        for (char *p = line, *t; nf < 12; p = t + 1) {
            fld[nf++] = p;
            if (!(t = strchr(p, '\t'))) break;
            *t = 0;
        }
        if (nf < 2 || strcmp(fld[1], email) != 0) continue;
        if (!strcmp(fld[0], "account") && nf >= 5) {
            free(a->email), free(a->password), free(a->name), free(a->totp);
            a->found = 1;
            a->email = strdup(fld[1]), a->password = strdup(fld[2]), a->name = strdup(fld[3]), a->totp = strdup(fld[4]);
            for (int i = 0; i < 5; i++) put_str(&a->snapshot, fld[i]);
        } else if (!strcmp(fld[0], "label") && nf >= 6) {
            a->labels = realloc(a->labels, (a->nl + 1) * sizeof(Label));
            a->labels[a->nl++] = (Label) { strdup(fld[2]), strdup(fld[3]), strdup(fld[4]), strdup(fld[5]) };
            for (int i = 0; i < 6; i++) put_str(&a->snapshot, fld[i]);
        } else if (!strcmp(fld[0], "conversation") && nf >= 10) {
            a->convs = realloc(a->convs, (a->nc + 1) * sizeof(Conv));
            a->convs[a->nc++] = (Conv) { strdup(fld[2]), strdup(fld[3]), strdup(fld[7]), strdup(fld[8]), strdup(fld[9]),
                                         strtoull(fld[4], NULL, 10), atoi(fld[5]), atoi(fld[6]) };
            for (int i = 0; i < 10; i++) put_str(&a->snapshot, fld[i]);
        }
    }
    free(line);
    fclose(f);
}

/* ---- stored sessions: one line each in <sessionDir>/sessions, "id user-id email name" ---- */

typedef struct { char *sid, *uid, *email, *name; } Session;

static char *sessions_path(const char *dir) {
    char *p = malloc(strlen(dir) + 10);
    sprintf(p, "%s/sessions", dir);
    return p;
}
static int read_sessions(const char *dir, Session **out) {
    char *path = sessions_path(dir), *line = NULL;
    FILE *f = fopen(path, "r");
    size_t cap = 0;
    int n = 0;
    *out = NULL;
    while (f && getline(&line, &cap, f) > 0) {
        char *f1 = strtok(line, "\t\n"), *f2 = strtok(NULL, "\t\n"), *f3 = strtok(NULL, "\t\n"), *f4 = strtok(NULL, "\n");
        if (!f4) continue;
        *out = realloc(*out, (n + 1) * sizeof(Session));
        (*out)[n++] = (Session) { strdup(f1), strdup(f2), strdup(f3), strdup(f4) };
    }
    if (f) fclose(f);
    free(line), free(path);
    return n;
}
static void free_sessions(Session *s, int n) {
    for (int i = 0; i < n; i++) free(s[i].sid), free(s[i].uid), free(s[i].email), free(s[i].name);
    free(s);
}
/* Rewrites the file with the sessions other than drop, plus add when given; returns how many stay. */
static int write_sessions(const char *dir, const char *drop, const Session *add) {
    Session *s;
    int n = read_sessions(dir, &s), kept = 0;
    char *path = sessions_path(dir);
    FILE *f = fopen(path, "w");
    for (int i = 0; i < n; i++) {
        if (drop && !strcmp(s[i].sid, drop)) continue;
        if (f) fprintf(f, "%s\t%s\t%s\t%s\n", s[i].sid, s[i].uid, s[i].email, s[i].name);
        kept++;
    }
    if (add && f) fprintf(f, "%s\t%s\t%s\t%s\n", add->sid, add->uid, add->email, add->name), kept++;
    if (f) fclose(f);
    free(path);
    free_sessions(s, n);
    return kept;
}
static void random_hex(char *out, int nbytes) {
    FILE *f = fopen("/dev/urandom", "r");
    for (int i = 0; i < nbytes; i++) sprintf(out + 2 * i, "%02x", f ? fgetc(f) & 0xff : rand() & 0xff);
    if (f) fclose(f);
}
/* The server's one user id per account. */
static char *user_id_of(const char *email) {
    uint64_t h = 1469598103934665603ULL;
    for (const char *p = email; *p; p++) h = (h ^ (uint8_t)*p) * 1099511628211ULL;
    char *id = malloc(22);
    sprintf(id, "user-%016llx", (unsigned long long)h);
    return id;
}

/* ---- MailContext ---- */

typedef struct { Obj o; char *dir; Cb *keychain, *net; int online; char *key; } Ctx;

static void ctx_drop(void *p) {
    Ctx *c = p;
    cb_unref(c->keychain), cb_unref(c->net);
    free(c->dir), free(c->key), free(c);
}
OBJ_FNS(mailcontext)

EXPORT void *uniffi_proton_mail_uniffi_fn_constructor_mailcontext_new(RustBuffer session_dir, RustBuffer user_dir, RustBuffer log_dir,
        int8_t log_debug, uint64_t keychain, RustBuffer network_cb, RustCallStatus *st) {
    (void)log_debug;
    LOCK;
    Ctx *c = obj_new(sizeof(Ctx), ctx_drop);
    c->dir = take_str(session_dir), c->online = 1;
    c->keychain = cb_new(CB_KEYCHAIN, keychain);
    c->net = take_opt_cb(network_cb, CB_NET);
    free(take_str(user_dir)), free(take_str(log_dir));
    struct stat sb;
    RustBuffer out;
    int rc;
    if (stat(c->dir, &sb) != 0 || !S_ISDIR(sb.st_mode)) {
        set_err(st, CTX_IO, "session directory does not exist");
    } else if ((rc = cb_call(c->keychain, 3, NULL, 0, &out)) != 0) {
        /* 1: the keychain's error, its variant then its message; 2: just a message */
        int skip = rc == 1 ? 8 : 0;
        char *msg = out.len > skip ? strndup((char *)out.data + skip, out.len - skip) : strdup("keychain failure");
        set_err(st, CTX_KEYCHAIN, msg);
        free(msg), free(out.data);
    } else {
        if (out.len > 5 && out.data[0] == 1) c->key = strndup((char *)out.data + 5, out.len - 5);
        free(out.data);
        Session *s;
        int n = read_sessions(c->dir, &s);
        free_sessions(s, n);
        if (!c->key && n > 0) {
            set_err(st, CTX_NO_KEY, "sessions are stored but the keychain has no key");
        } else if (!c->key) {
            Buf arg = { 0 };
            c->key = malloc(33);
            random_hex(c->key, 16);
            put_str(&arg, c->key);
            if (cb_call(c->keychain, 1, arg.d, arg.len, NULL) != 0) set_err(st, CTX_KEYCHAIN, "the keychain could not store the key");
            free(arg.d);
        }
    }
    if (st->code != 0) obj_unref(c), c = NULL;
    UNLOCK;
    return c;
}

EXPORT int8_t uniffi_proton_mail_uniffi_fn_method_mailcontext_is_network_connected(void *p, RustCallStatus *st) {
    (void)st;
    return ((Ctx *)p)->online;
}

EXPORT void uniffi_proton_mail_uniffi_fn_method_mailcontext_set_network_connected(void *p, int8_t online, RustCallStatus *st) {
    (void)st;
    LOCK;
    Ctx *c = p;
    uint8_t v = online != 0;
    if (c->online != v) {
        c->online = v;
        if (c->net) cb_call(c->net, 1, &v, 1, NULL);
    }
    UNLOCK;
}

/* ---- StoredSession ---- */

typedef struct { Obj o; Session s; } Stored;

static void stored_drop(void *p) {
    Stored *s = p;
    free(s->s.sid), free(s->s.uid), free(s->s.email), free(s->s.name), free(s);
}
OBJ_FNS(storedsession)

EXPORT RustBuffer uniffi_proton_mail_uniffi_fn_method_mailcontext_stored_sessions(void *p, RustCallStatus *st) {
    (void)st;
    LOCK;
    Session *s;
    int n = read_sessions(((Ctx *)p)->dir, &s);
    Buf b = { 0 };
    put_i32(&b, n);
    for (int i = 0; i < n; i++) {
        Stored *o = obj_new(sizeof(Stored), stored_drop);
        o->s = s[i];
        put_u64(&b, (uintptr_t)o);
    }
    free(s);
    UNLOCK;
    return buf_rb(&b);
}

EXPORT RustBuffer uniffi_proton_mail_uniffi_fn_method_storedsession_email(void *p, RustCallStatus *st) { (void)st; return rb_str(((Stored *)p)->s.email); }
EXPORT RustBuffer uniffi_proton_mail_uniffi_fn_method_storedsession_name(void *p, RustCallStatus *st) { (void)st; return rb_str(((Stored *)p)->s.name); }
EXPORT RustBuffer uniffi_proton_mail_uniffi_fn_method_storedsession_session_id(void *p, RustCallStatus *st) { (void)st; return rb_str(((Stored *)p)->s.sid); }
EXPORT RustBuffer uniffi_proton_mail_uniffi_fn_method_storedsession_user_id(void *p, RustCallStatus *st) { (void)st; return rb_str(((Stored *)p)->s.uid); }

/* ---- MailUserContext and its live queries ---- */

typedef struct Query Query;
typedef struct {
    Obj o;
    Ctx *ctx;
    Cb *session_cb;
    Session s;
    int initialized;
    Account acc;
    Query *queries;
} UCtx;

/* A live query of labels of one type (system, folder, label), or of one mailbox's conversations. */
struct Query {
    Obj o;
    UCtx *u;
    Cb *cb;
    const char *type; /* NULL for conversations */
    uint64_t label;
    int64_t limit;
    Query *next;
};

static void uctx_drop(void *p) {
    UCtx *u = p;
    obj_unref(u->ctx), cb_unref(u->session_cb), account_free(&u->acc);
    free(u->s.sid), free(u->s.uid), free(u->s.email), free(u->s.name), free(u);
}
OBJ_FNS(mailusercontext)

static UCtx *uctx_new(Ctx *ctx, Cb *session_cb, const Session *s) {
    UCtx *u = obj_new(sizeof(UCtx), uctx_drop);
    u->ctx = obj_ref(ctx), u->session_cb = cb_ref(session_cb);
    u->s = (Session) { strdup(s->sid), strdup(s->uid), strdup(s->email), strdup(s->name) };
    return u;
}

static void query_disconnect(Query *q) {
    cb_unref(q->cb);
    q->cb = NULL;
}
static void query_drop(void *p) {
    Query *q = p;
    for (Query **pp = &q->u->queries; *pp; pp = &(*pp)->next)
        if (*pp == q) {
            *pp = q->next;
            break;
        }
    query_disconnect(q);
    obj_unref(q->u);
    free(q);
}
OBJ_FNS(maillabelslivequery)
OBJ_FNS(mailboxconversationlivequery)

static Query *query_new(UCtx *u, uint64_t cb, const char *type) {
    Query *q = obj_new(sizeof(Query), query_drop);
    q->u = obj_ref(u), q->cb = cb_new(CB_LIVE, cb), q->type = type;
    q->next = u->queries, u->queries = q;
    return q;
}

#define LABEL_QUERY(kind) \
    EXPORT void *uniffi_proton_mail_uniffi_fn_method_mailusercontext_new_##kind##_labels_observed_query(void *p, uint64_t cb, RustCallStatus *st) { \
        (void)st; LOCK; Query *q = query_new(p, cb, #kind); UNLOCK; return q; }
LABEL_QUERY(system)
LABEL_QUERY(folder)
LABEL_QUERY(label)

static void query_stop(void *p, RustCallStatus *st) {
    (void)st;
    LOCK;
    query_disconnect(p);
    UNLOCK;
}
EXPORT void uniffi_proton_mail_uniffi_fn_method_maillabelslivequery_disconnect(void *p, RustCallStatus *st) { query_stop(p, st); }
EXPORT void uniffi_proton_mail_uniffi_fn_method_mailboxconversationlivequery_disconnect(void *p, RustCallStatus *st) { query_stop(p, st); }

/* LocalLabelWithCount: the LocalLabel's fields in order, then the unread count. */
EXPORT RustBuffer uniffi_proton_mail_uniffi_fn_method_maillabelslivequery_value(void *p, RustCallStatus *st) {
    (void)st;
    LOCK;
    Query *q = p;
    Account *a = &q->u->acc;
    Buf b = { 0 };
    int n = 0;
    for (int i = 0; i < a->nl; i++) n += !strcmp(a->labels[i].type, q->type);
    put_i32(&b, n);
    for (int i = 0, order = 0; i < a->nl; i++) {
        Label *l = &a->labels[i];
        if (strcmp(l->type, q->type)) continue;
        uint64_t unread = 0;
        for (int j = 0; j < a->nc; j++) unread += a->convs[j].unread && !strcmp(a->convs[j].label, l->rid);
        put_u64(&b, i + 1);                       /* id */
        put_u8(&b, 1), put_str(&b, l->rid);       /* rid */
        put_u8(&b, 0);                            /* parentId */
        put_str(&b, l->name);
        put_u8(&b, 0);                            /* path */
        put_str(&b, l->color);
        put_i32(&b, !strcmp(l->type, "system") ? 4 : !strcmp(l->type, "folder") ? 3 : 1); /* LabelType */
        put_i32(&b, order++);
        put_u8(&b, 0), put_u8(&b, 0), put_u8(&b, 0); /* notify, expanded, sticky */
        put_u64(&b, unread);
    }
    UNLOCK;
    return buf_rb(&b);
}

static void put_address(Buf *b, const char *address, const char *name) {
    put_str(b, address);
    put_str(b, name);
    put_i32(b, 1), put_i32(b, 1), put_i32(b, 1); /* ProtonBoolean FALSE: isProton, displaySenderImage, isSimpleLogin */
    put_u8(b, 0);                                /* bimiSelector */
}

static const Account *sort_acc;
static int by_time_desc(const void *x, const void *y) {
    const Conv *a = &sort_acc->convs[*(const int *)x], *b = &sort_acc->convs[*(const int *)y];
    return a->time < b->time ? 1 : a->time > b->time ? -1 : *(const int *)x - *(const int *)y;
}

/* The mailbox's conversations as LocalConversation records, newest first, at most limit. */
EXPORT RustBuffer uniffi_proton_mail_uniffi_fn_method_mailboxconversationlivequery_value(void *p, RustCallStatus *st) {
    (void)st;
    LOCK;
    Query *q = p;
    UCtx *u = q->u;
    Account *a = &u->acc;
    int *idx = malloc((a->nc + 1) * sizeof(int)), n = 0;
    Label *l = q->label >= 1 && q->label <= (uint64_t)a->nl ? &a->labels[q->label - 1] : NULL;
    for (int i = 0; l && i < a->nc; i++)
        if (!strcmp(a->convs[i].label, l->rid)) idx[n++] = i;
    sort_acc = a;
    qsort(idx, n, sizeof(int), by_time_desc);
    if (q->limit >= 0 && n > q->limit) n = q->limit;
    Buf b = { 0 };
    put_i32(&b, n);
    for (int k = 0; k < n; k++) {
        Conv *c = &a->convs[idx[k]];
        put_u64(&b, idx[k] + 1);                  /* id */
        put_u8(&b, 1), put_str(&b, c->cid);       /* remoteId */
        put_u64(&b, idx[k] + 1);                  /* order */
        put_str(&b, c->subject);
        put_i32(&b, 1), put_address(&b, c->addr, c->sender);
        put_i32(&b, 1), put_address(&b, u->s.email, u->s.name);
        put_u64(&b, 1), put_u64(&b, 1);           /* numMessages, numMessagesCtx */
        put_u64(&b, c->unread != 0);
        put_u64(&b, 0), put_u64(&b, 0), put_u64(&b, 0); /* numAttachments, expirationTime, size */
        put_u64(&b, c->time);
        put_u8(&b, 1), put_i32(&b, 1);            /* labels: the mailbox's label */
        put_u64(&b, q->label), put_str(&b, l->name), put_str(&b, l->color);
        put_u8(&b, c->starred != 0);
        put_u8(&b, 1), put_i32(&b, 0);            /* attachments: none */
    }
    free(idx);
    UNLOCK;
    return buf_rb(&b);
}

/* initialize(cb): loads the account's labels and conversations and reports each stage. */
EXPORT void *uniffi_proton_mail_uniffi_fn_method_mailusercontext_initialize(void *p, uint64_t cb) {
    LOCK;
    UCtx *u = p;
    Cb *c = cb_new(CB_INIT, cb);
    RustCallStatus st = { 0 };
    if (!u->ctx->online) {
        set_err(&st, CTX_HTTP, "the server cannot be reached while offline");
    } else {
        account_free(&u->acc);
        load_account(u->s.email, &u->acc);
        u->initialized = 1;
        for (int stage = 1; stage <= 8; stage++) cb_i32(c, 1, stage);
    }
    cb_unref(c);
    UNLOCK;
    return future_of(st);
}

/* MailSettings: the account's display name, every other field at its plainest default. */
EXPORT RustBuffer uniffi_proton_mail_uniffi_fn_method_mailusercontext_mail_settings(void *p, RustCallStatus *st) {
    LOCK;
    UCtx *u = p;
    Buf b = { 0 };
    if (!u->initialized) {
        set_err(st, CTX_DB, "mail settings are not loaded before initialize");
    } else {
        /* S: string, E: enum or ProtonBoolean (first variant), o: absent option, u: UInt 0 */
        const char *spec = "SSSEEEEEoEoEEEEEEEuuSSSEEEEEEEEEEuooooEE";
        for (const char *f = spec; *f; f++) {
            if (*f == 'S') put_str(&b, f == spec ? u->s.name : "");
            else if (*f == 'E') put_i32(&b, 1);
            else if (*f == 'o') put_u8(&b, 0);
            else put_i32(&b, 0);
        }
    }
    UNLOCK;
    return buf_rb(&b);
}

/* pollEvents(): reloads the account; on a change, tells every connected query of this context. */
EXPORT void *uniffi_proton_mail_uniffi_fn_method_mailusercontext_poll_events(void *p) {
    LOCK;
    UCtx *u = p;
    RustCallStatus st = { 0 };
    if (!u->ctx->online) {
        set_err(&st, EVENTLOOP_HTTP, "the server cannot be reached while offline");
    } else {
        Account fresh;
        load_account(u->s.email, &fresh);
        int changed = fresh.snapshot.len != u->acc.snapshot.len ||
                      (fresh.snapshot.len && memcmp(fresh.snapshot.d, u->acc.snapshot.d, fresh.snapshot.len));
        account_free(&u->acc);
        u->acc = fresh;
        for (Query *q = u->queries; changed && q; q = q->next)
            if (q->cb) cb_call(q->cb, 1, NULL, 0, NULL);
    }
    UNLOCK;
    return future_of(st);
}

/* logout(): forgets the session; the last one gone takes the key with it. */
EXPORT void *uniffi_proton_mail_uniffi_fn_method_mailusercontext_logout(void *p) {
    LOCK;
    UCtx *u = p;
    RustCallStatus st = { 0 };
    int left = write_sessions(u->ctx->dir, u->s.sid, NULL);
    if (u->session_cb) cb_call(u->session_cb, 2, NULL, 0, NULL);
    if (left == 0) {
        cb_call(u->ctx->keychain, 2, NULL, 0, NULL);
        free(u->ctx->key);
        u->ctx->key = NULL;
    }
    UNLOCK;
    return future_of(st);
}

EXPORT void *uniffi_proton_mail_uniffi_fn_method_mailcontext_user_context_from_session(void *p, void *session, RustBuffer cb, RustCallStatus *st) {
    (void)st;
    LOCK;
    Ctx *c = p;
    Cb *scb = take_opt_cb(cb, CB_SESSION);
    UCtx *u = uctx_new(c, scb, &((Stored *)session)->s);
    obj_unref(session);
    if (scb) {
        Account a;
        if (!c->online) {
            cb_i32(scb, 3, SESSION_ERR_NETWORK);
        } else {
            load_account(u->s.email, &a);
            if (a.found) cb_call(scb, 1, NULL, 0, NULL);
            else cb_i32(scb, 4, SESSION_ERR_INVALID);
            account_free(&a);
        }
    }
    cb_unref(scb);
    UNLOCK;
    return u;
}

/* ---- LoginFlow ---- */

enum { FLOW_NEW, FLOW_AWAITING_2FA, FLOW_LOGGED_IN };
typedef struct { Obj o; Ctx *ctx; Cb *cb; int state; Session s; char *totp; } Flow;

static void flow_drop(void *p) {
    Flow *f = p;
    obj_unref(f->ctx), cb_unref(f->cb);
    free(f->s.sid), free(f->s.uid), free(f->s.email), free(f->s.name), free(f->totp), free(f);
}
OBJ_FNS(loginflow)

EXPORT void *uniffi_proton_mail_uniffi_fn_method_mailcontext_new_login_flow(void *p, RustBuffer cb, RustCallStatus *st) {
    (void)st;
    LOCK;
    Flow *f = obj_new(sizeof(Flow), flow_drop);
    f->ctx = obj_ref(p), f->cb = take_opt_cb(cb, CB_SESSION);
    UNLOCK;
    return f;
}

EXPORT int8_t uniffi_proton_mail_uniffi_fn_method_loginflow_is_awaiting_2fa(void *p, RustCallStatus *st) { (void)st; return ((Flow *)p)->state == FLOW_AWAITING_2FA; }
EXPORT int8_t uniffi_proton_mail_uniffi_fn_method_loginflow_is_logged_in(void *p, RustCallStatus *st) { (void)st; return ((Flow *)p)->state == FLOW_LOGGED_IN; }

/* Logged in: a new session id for this login, stored with the account's user id. */
static void flow_logged_in(Flow *f) {
    f->state = FLOW_LOGGED_IN;
    f->s.sid = malloc(38);
    strcpy(f->s.sid, "session-");
    random_hex(f->s.sid + 8, 12);
    f->s.uid = user_id_of(f->s.email);
    write_sessions(f->ctx->dir, NULL, &f->s);
}

EXPORT void *uniffi_proton_mail_uniffi_fn_method_loginflow_login(void *p, RustBuffer email_buf, RustBuffer password_buf) {
    LOCK;
    Flow *f = p;
    char *email = take_str(email_buf), *password = take_str(password_buf);
    RustCallStatus st = { 0 };
    Account a;
    load_account(email, &a);
    if (f->state == FLOW_LOGGED_IN) {
        set_err(&st, LOGIN_INVALID_STATE, "already logged in");
    } else if (!f->ctx->online) {
        set_err(&st, LOGIN_REQUEST, "the server cannot be reached while offline");
    } else if (!a.found || strcmp(a.password, password) != 0) {
        set_err(&st, LOGIN_REQUEST, "wrong email or password");
    } else {
        free(f->s.email), free(f->s.name), free(f->totp);
        f->s.email = strdup(a.email), f->s.name = strdup(a.name), f->totp = strdup(a.totp);
        if (strcmp(a.totp, "-") != 0) f->state = FLOW_AWAITING_2FA;
        else flow_logged_in(f);
    }
    account_free(&a);
    free(email), free(password);
    UNLOCK;
    return future_of(st);
}

EXPORT void *uniffi_proton_mail_uniffi_fn_method_loginflow_submit_totp(void *p, RustBuffer code_buf) {
    LOCK;
    Flow *f = p;
    char *code = take_str(code_buf);
    RustCallStatus st = { 0 };
    if (f->state != FLOW_AWAITING_2FA) set_err(&st, LOGIN_INVALID_STATE, "not awaiting a second factor");
    else if (!f->ctx->online) set_err(&st, LOGIN_REQUEST, "the server cannot be reached while offline");
    else if (strcmp(code, f->totp) != 0) set_err(&st, LOGIN_REQUEST, "wrong code");
    else flow_logged_in(f);
    free(code);
    UNLOCK;
    return future_of(st);
}

EXPORT void *uniffi_proton_mail_uniffi_fn_method_loginflow_to_user_context(void *p, RustCallStatus *st) {
    LOCK;
    Flow *f = p;
    UCtx *u = NULL;
    if (f->state != FLOW_LOGGED_IN) set_err(st, CTX_OTHER, "not logged in");
    else u = uctx_new(f->ctx, f->cb, &f->s);
    UNLOCK;
    return u;
}

/* ---- Mailbox: one label of a user context, by its local id (1-based, in file order) ---- */

typedef struct { Obj o; UCtx *u; uint64_t label; } Mailbox;

static void mailbox_drop(void *p) {
    obj_unref(((Mailbox *)p)->u);
    free(p);
}
OBJ_FNS(mailbox)

static Mailbox *mailbox_new(UCtx *u, uint64_t label) {
    Mailbox *m = obj_new(sizeof(Mailbox), mailbox_drop);
    m->u = u, m->label = label; /* takes over the context reference the caller handed in */
    return m;
}

EXPORT void *uniffi_proton_mail_uniffi_fn_constructor_mailbox_inbox(void *ctx, RustCallStatus *st) {
    LOCK;
    UCtx *u = ctx;
    Mailbox *m = NULL;
    for (int i = 0; i < u->acc.nl && !m; i++)
        if (!strcmp(u->acc.labels[i].type, "system") && !strcmp(u->acc.labels[i].name, "Inbox")) m = mailbox_new(u, i + 1);
    if (!m) {
        set_err(st, MAILBOX_NOT_FOUND, "the account has no Inbox");
        obj_unref(u);
    }
    UNLOCK;
    return m;
}

EXPORT void *uniffi_proton_mail_uniffi_fn_constructor_mailbox_new(void *ctx, uint64_t label, RustCallStatus *st) {
    LOCK;
    UCtx *u = ctx;
    Mailbox *m = NULL;
    if (label >= 1 && label <= (uint64_t)u->acc.nl) m = mailbox_new(u, label);
    else set_panic(st, "no label with this id"), obj_unref(u);
    UNLOCK;
    return m;
}

EXPORT void *uniffi_proton_mail_uniffi_fn_method_mailbox_new_conversation_live_query(void *p, int64_t limit, uint64_t cb, RustCallStatus *st) {
    (void)st;
    LOCK;
    Mailbox *m = p;
    Query *q = query_new(m->u, cb, NULL);
    q->label = m->label, q->limit = limit;
    UNLOCK;
    return q;
}

/* ---- load-time checks ---- */

EXPORT uint32_t ffi_proton_mail_uniffi_uniffi_contract_version(void) { return 24; }

/* The 16-bit checksums that the bindings check at load (uniffiCheckApiChecksums.kt). */
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_func_locate_blockquote(void) { return 14671; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_loginflow_is_awaiting_2fa(void) { return 62153; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_loginflow_is_logged_in(void) { return 50950; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_loginflow_login(void) { return 64260; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_loginflow_submit_totp(void) { return 53894; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_loginflow_to_user_context(void) { return 52336; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailcontext_is_network_connected(void) { return 42493; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailcontext_new_login_flow(void) { return 6008; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailcontext_set_network_connected(void) { return 63890; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailcontext_stored_sessions(void) { return 29795; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailcontext_user_context_from_session(void) { return 31645; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_maillabelslivequery_disconnect(void) { return 32457; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_maillabelslivequery_value(void) { return 23512; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailusercontext_initialize(void) { return 41623; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailusercontext_logout(void) { return 23676; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailusercontext_mail_settings(void) { return 9529; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailusercontext_new_folder_labels_observed_query(void) { return 17426; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailusercontext_new_label_labels_observed_query(void) { return 64726; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailusercontext_new_system_labels_observed_query(void) { return 39915; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailusercontext_poll_events(void) { return 1135; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailbox_new_conversation_live_query(void) { return 20954; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailboxconversationlivequery_disconnect(void) { return 7825; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailboxconversationlivequery_value(void) { return 46884; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_storedsession_email(void) { return 11497; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_storedsession_name(void) { return 17978; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_storedsession_session_id(void) { return 26416; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_storedsession_user_id(void) { return 3851; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_constructor_mailcontext_new(void) { return 61675; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_constructor_mailbox_inbox(void) { return 43401; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_constructor_mailbox_new(void) { return 54000; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailusercontextinitializationcallback_on_stage(void) { return 16045; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailboxbackgroundresult_on_background_result(void) { return 11606; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_mailboxlivequeryupdatedcallback_on_updated(void) { return 40927; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_networkstatuschanged_on_network_status_changed(void) { return 39863; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_oskeychain_store(void) { return 21688; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_oskeychain_delete(void) { return 36817; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_oskeychain_get(void) { return 55113; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_session_refresh(void) { return 31081; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_session_deleted(void) { return 65305; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_refresh_failed(void) { return 17691; }
EXPORT uint16_t uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_error(void) { return 29629; }
