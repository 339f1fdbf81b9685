/*
 * Rebuilds Google sign-in, Play services connection, telemetry and measurement parcelables from a
 * Parcel, choosing the target type by the integer kind fixed at construction. For every kind
 * except 6, createFromParcel takes an end bound from k_2.H and loops: it reads one header int per
 * field, dispatches on that header's low 16 bits as a field id, and stores the value in a local
 * that starts at a default. After the loop it passes those locals to the target constructor.
 * newArray hands back a typed array for the same kind, and the companion writes a
 * GetServiceRequest using the ids that kind 17 reads back. Every result is cast to T without a
 * check, so callers must pair each kind with the matching T.
 */
package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.facebook.internal.n0_2
import com.google.android.gms.auth.TokenData
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zax
import com.google.android.gms.common.internal.zzk
import com.google.android.gms.common.zzo
import com.google.android.gms.common.zzq
import com.google.android.gms.common.zzs
import com.google.android.gms.measurement.internal.zzad
import com.google.android.gms.measurement.internal.zzam
import com.google.android.gms.measurement.internal.zzbb
import com.google.android.gms.measurement.internal.zzbg
import com.google.android.gms.measurement.internal.zzmh
import com.google.android.gms.measurement.internal.zznc

import kotlin.jvm.internal.k_2

// One creator for many parcelable types; [kind] selects which type is read.
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * Every branch except 6 follows one pattern. Locals start at defaults, the loop overwrites
     * them as matching ids appear, and the constructor receives whatever is left. An id absent
     * from the parcel keeps its default, and an id seen twice keeps the later value, because each
     * read simply reassigns. The `as T` is unchecked under erasure, so a kind that does not match
     * the caller's T fails only where the caller uses the result as its own type.
     */
    override fun createFromParcel(parcel: Parcel): T {
        // Kinds outside 0 to 28, negatives included, fall through to the final else branch and
        // build the measurement zzo. For example, kind 29 and kind -1 both land there, and so do
        // their arrays in newArray.
        when (kind) {
            0 -> {
                var accountName: String? = null
                var signInOptions: GoogleSignInOptions? = null
                // The value from k_2.H serves as the loop's end bound. The loop runs while
                // dataPosition is below it, so it stops only once the reads in the branches have
                // moved the position to or past this bound.
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    // Each pass reads one header int. The same int is handed unchanged to
                    // whichever k_2 call reads the field.
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0002' -> {
                            // Only ids 2 and 5 are stored for SignInConfiguration. If either never
                            // appears, its constructor argument stays null.
                            accountName = k_2.n(parcel, next)
                        }
                        '\u0005' -> {
                            signInOptions = k_2.m(parcel, next, GoogleSignInOptions.CREATOR) as GoogleSignInOptions?
                        }
                        else -> {
                            // Ids with no branch, such as 1, 3 or 4 for this type, go to k_2.E and
                            // are not stored anywhere.
                            k_2.E(parcel, next)
                        }
                    }
                }
                // After the loop, k_2.u receives the same bound that framed it. This pairing
                // recurs in every branch that starts with k_2.H.
                k_2.u(parcel, split)
                return SignInConfiguration(accountName, signInOptions) as T
            }
            // GoogleSignInAccount uses twelve ids, 1 through 12, and the constructor takes them in
            // ascending id order. versionCode defaults to 0 and expirationTimeSecs to 0L, and
            // every other field defaults to null when its id is missing.
            1 -> {
                var versionCode = 0
                var id: String? = null
                var idToken: String? = null
                var email: String? = null
                var displayName: String? = null
                var photoUrl: Uri? = null
                var serverAuthCode: String? = null
                var expirationTimeSecs: Long = 0L
                var obfuscatedIdentifier: String? = null
                var grantedScopes: MutableList<Scope>? = null
                var givenName: String? = null
                var familyName: String? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            id = k_2.n(parcel, next)
                        }
                        '\u0003' -> {
                            idToken = k_2.n(parcel, next)
                        }
                        '\u0004' -> {
                            email = k_2.n(parcel, next)
                        }
                        '\u0005' -> {
                            displayName = k_2.n(parcel, next)
                        }
                        '\u0006' -> {
                            // The photo Uri is read through Uri.CREATOR and stays nullable, so a
                            // parcel without id 6 yields an account with a null photo.
                            photoUrl = k_2.m(parcel, next, Uri.CREATOR) as Uri?
                        }
                        '\u0007' -> {
                            serverAuthCode = k_2.n(parcel, next)
                        }
                        '\b' -> {
                            // '\b', '\t' and '\n' are the escapes for 8, 9 and 10, so these three
                            // branches handle ids 8 to 10. The long at id 8 is read with k_2.B
                            // instead of the int reader used for id 1.
                            expirationTimeSecs = k_2.B(parcel, next)
                        }
                        '\t' -> {
                            obfuscatedIdentifier = k_2.n(parcel, next)
                        }
                        '\n' -> {
                            // grantedScopes is a list built with Scope.CREATOR. Without id 10 it
                            // stays null rather than empty.
                            grantedScopes = k_2.r(parcel, next, Scope.CREATOR)
                        }
                        '\u000b' -> {
                            givenName = k_2.n(parcel, next)
                        }
                        '\u000c' -> {
                            familyName = k_2.n(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName) as T
            }
            // GoogleSignInOptions uses ids 1 to 10, and they map in ascending order onto the
            // constructor arguments. The three boolean flags default to false, and everything else
            // defaults to 0 or null.
            2 -> {
                var versionCode = 0
                var account: Account? = null
                var idTokenRequested = false
                var serverAuthRequested = false
                var forceCodeForRefreshToken = false
                var serverClientId: String? = null
                var hostedDomain: String? = null
                var extensionParcelables: MutableList<GoogleSignInOptionsExtensionParcelable>? = null
                var logSessionId: String? = null
                var scopes: MutableList<Scope>? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            // The scope list arrives at id 2, ahead of the account at id 3, so it
                            // is the second constructor argument even though its local is declared
                            // last.
                            scopes = k_2.r(parcel, next, Scope.CREATOR)
                        }
                        '\u0003' -> {
                            account = k_2.m(parcel, next, Account.CREATOR) as Account?
                        }
                        '\u0004' -> {
                            // Ids 4, 5 and 6 each go through k_2.y into a Boolean. A parcel that
                            // omits one of them leaves that flag false.
                            idTokenRequested = k_2.y(parcel, next)
                        }
                        '\u0005' -> {
                            serverAuthRequested = k_2.y(parcel, next)
                        }
                        '\u0006' -> {
                            forceCodeForRefreshToken = k_2.y(parcel, next)
                        }
                        '\u0007' -> {
                            serverClientId = k_2.n(parcel, next)
                        }
                        '\b' -> {
                            hostedDomain = k_2.n(parcel, next)
                        }
                        '\t' -> {
                            // '\t' is id 9, the list of extension parcelables read with
                            // GoogleSignInOptionsExtensionParcelable.CREATOR.
                            extensionParcelables = k_2.r(parcel, next, GoogleSignInOptionsExtensionParcelable.CREATOR)
                        }
                        '\n' -> {
                            logSessionId = k_2.n(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                // The extension list is not handed over directly. It first goes through
                // GoogleSignInOptions.o, and that result fills the ninth argument. When id 9 never
                // appeared, o receives null.
                return GoogleSignInOptions(
                    versionCode,
                    scopes,
                    account,
                    idTokenRequested,
                    serverAuthRequested,
                    forceCodeForRefreshToken,
                    serverClientId,
                    hostedDomain,
                    GoogleSignInOptions.o(extensionParcelables),
                    logSessionId
                ) as T
            }
            3 -> {
                var email: String = ""
                var googleSignInAccount: GoogleSignInAccount? = null
                var obfuscatedIdentifier: String = ""
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0004' -> {
                            email = k_2.n(parcel, next)
                        }
                        '\u0007' -> {
                            // The nested GoogleSignInAccount at id 7 is read through
                            // GoogleSignInAccount.CREATOR and may be null.
                            googleSignInAccount = k_2.m(parcel, next, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        }
                        '\b' -> {
                            obfuscatedIdentifier = k_2.n(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return SignInAccount(email, googleSignInAccount, obfuscatedIdentifier) as T
            }
            // TokenData uses ids 1 to 7 in constructor order. playerId is the second argument even
            // though its local is declared last. snapshot is a nullable Long, so id 3 cannot use
            // the plain long reader and handles size itself.
            4 -> {
                var versionCode = 0
                var snapshot: Long? = null
                var replayedSnapshot = false
                var deviceEnteredInformation = false
                var scopes: MutableList<String>? = null
                var identityAuthToken: String? = null
                var playerId: String? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            playerId = k_2.n(parcel, next)
                        }
                        '\u0003' -> {
                            // A field size of zero stands for null.
                            val size = k_2.C(parcel, next)
                            // Worked case: a size of 0 leaves snapshot null and reads nothing. A
                            // nonzero size is passed with 8 to k_2.J, 8 being the byte width
                            // Parcel.readLong consumes, and then the long is read.
                            snapshot = if (size == 0) {
                                null
                            } else {
                                k_2.J(parcel, size, 8)
                                val value = parcel.readLong()
                                value
                            }
                        }
                        '\u0004' -> {
                            replayedSnapshot = k_2.y(parcel, next)
                        }
                        '\u0005' -> {
                            deviceEnteredInformation = k_2.y(parcel, next)
                        }
                        '\u0006' -> {
                            // The scopes at id 6 are a list of strings read with k_2.p, not Scope
                            // objects as in the sign-in types.
                            scopes = k_2.p(parcel, next)
                        }
                        '\u0007' -> {
                            identityAuthToken = k_2.n(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                // Without id 3 the snapshot argument is null, not 0.
                return TokenData(
                    versionCode,
                    playerId,
                    snapshot,
                    replayedSnapshot,
                    deviceEnteredInformation,
                    scopes,
                    identityAuthToken
                ) as T
            }
            // CloudMessage keeps only id 1, an Intent read through Intent.CREATOR. A parcel
            // without it yields CloudMessage(null).
            5 -> {
                var intent: Intent? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            intent = k_2.m(parcel, next, Intent.CREATOR) as Intent?
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return CloudMessage(intent) as T
            }
            // Unlike every other kind, this one uses no bound and no header loop. It reads a
            // single strong binder at the current position, which Parcel.readStrongBinder may
            // return as null, and passes it straight to zzd.
            6 -> {
                return zzd(parcel.readStrongBinder()) as T
            }
            // Scope has a version int at id 1 and its string at id 2. If they are missing, the
            // defaults are 0 and null.
            7 -> {
                var versionCode = 0
                var id: String? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            id = k_2.n(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return Scope(versionCode, id) as T
            }
            // Status takes the code at id 1, the message at id 2, a PendingIntent at id 3 and a
            // ConnectionResult at id 4, in that constructor order. statusCode falls back to 0 when
            // id 1 is absent.
            8 -> {
                var statusCode = 0
                var statusMessage: String? = null
                var pendingIntent: PendingIntent? = null
                var connectionResult: ConnectionResult? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            statusCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            statusMessage = k_2.n(parcel, next)
                        }
                        '\u0003' -> {
                            pendingIntent = k_2.m(parcel, next, PendingIntent.CREATOR) as PendingIntent?
                        }
                        '\u0004' -> {
                            connectionResult = k_2.m(parcel, next, ConnectionResult.CREATOR) as ConnectionResult?
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return Status(statusCode, statusMessage, pendingIntent, connectionResult) as T
            }
            // TelemetryData pairs a version int with a list of MethodInvocation built through
            // MethodInvocation.CREATOR. The list stays null, not empty, when id 2 is missing.
            9 -> {
                var versionCode = 0
                var methodInvocations: MutableList<MethodInvocation>? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            methodInvocations = k_2.r(parcel, next, MethodInvocation.CREATOR)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return TelemetryData(versionCode, methodInvocations) as T
            }
            // MethodInvocation uses ids 1 to 9, in the same order as the constructor arguments.
            // The two elapsed-time longs come before callingPackage, even though the package local
            // is declared first.
            10 -> {
                var versionCode = 0
                var callingProcessId = 0
                var callingPackage: String? = null
                var gmsVersionCode = 0
                var targetModuleId: String? = null
                var targetModuleVersion = 0
                // superVersionCode starts at -1, not 0, so a parcel without id 9 produces -1 while
                // every other numeric field here falls back to 0.
                var superVersionCode = -1
                var eventStartElapsedRealtimeMs: Long = 0
                var eventEndElapsedRealtimeMs: Long = 0
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            callingProcessId = k_2.A(parcel, next)
                        }
                        '\u0003' -> {
                            gmsVersionCode = k_2.A(parcel, next)
                        }
                        '\u0004' -> {
                            // Ids 4 and 5 are longs read through k_2.B. The int fields around them
                            // use k_2.A.
                            eventStartElapsedRealtimeMs = k_2.B(parcel, next)
                        }
                        '\u0005' -> {
                            eventEndElapsedRealtimeMs = k_2.B(parcel, next)
                        }
                        '\u0006' -> {
                            callingPackage = k_2.n(parcel, next)
                        }
                        '\u0007' -> {
                            targetModuleId = k_2.n(parcel, next)
                        }
                        '\b' -> {
                            targetModuleVersion = k_2.A(parcel, next)
                        }
                        '\t' -> {
                            superVersionCode = k_2.A(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return MethodInvocation(
                    versionCode,
                    callingProcessId,
                    gmsVersionCode,
                    eventStartElapsedRealtimeMs,
                    eventEndElapsedRealtimeMs,
                    callingPackage,
                    targetModuleId,
                    targetModuleVersion,
                    superVersionCode
                ) as T
            }
            // zat takes version at id 1, an Account at id 2, an int at id 3 and a
            // GoogleSignInAccount at id 4. The Account comes before the int in the constructor,
            // matching id order rather than declaration order.
            11 -> {
                var versionCode = 0
                var resolutionStatusCode = 0
                var account: Account? = null
                var signInAccount: GoogleSignInAccount? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            account = k_2.m(parcel, next, Account.CREATOR) as Account?
                        }
                        '\u0003' -> {
                            resolutionStatusCode = k_2.A(parcel, next)
                        }
                        '\u0004' -> {
                            signInAccount = k_2.m(parcel, next, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zat(versionCode, account, resolutionStatusCode, signInAccount) as T
            }
            // zav uses ids 1 to 5. The binder at id 2 is read through k_2.z, and the two flags at
            // ids 4 and 5 default to false.
            12 -> {
                var versionCode = 0
                var authAccountBinder: IBinder? = null
                var applicationConnectionResult: ConnectionResult? = null
                var authAccountSaved = false
                var dryRunTokenBinder = false
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            authAccountBinder = k_2.z(parcel, next)
                        }
                        '\u0003' -> {
                            applicationConnectionResult = k_2.m(parcel, next, ConnectionResult.CREATOR) as ConnectionResult?
                        }
                        '\u0004' -> {
                            authAccountSaved = k_2.y(parcel, next)
                        }
                        '\u0005' -> {
                            dryRunTokenBinder = k_2.y(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zav(
                    versionCode,
                    authAccountBinder,
                    applicationConnectionResult,
                    authAccountSaved,
                    dryRunTokenBinder
                ) as T
            }
            // zax takes three ints at ids 1 to 3 and a Scope array at id 4. The array is read
            // through k_2.q with Scope.CREATOR and cast to Array<Scope>?, so it stays null if id 4
            // is absent.
            13 -> {
                var versionCode = 0
                var oldVersionCode = 0
                var mode = 0
                var requestedScopes: Array<Scope>? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            oldVersionCode = k_2.A(parcel, next)
                        }
                        '\u0003' -> {
                            mode = k_2.A(parcel, next)
                        }
                        '\u0004' -> {
                            requestedScopes = k_2.q(parcel, next, Scope.CREATOR) as Array<Scope>?
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zax(
                    versionCode,
                    oldVersionCode,
                    mode,
                    requestedScopes
                ) as T
            }
            // RootTelemetryConfiguration uses two Booleans at ids 2 and 3 and three ints at ids 1,
            // 4 and 5, all passed in id order. Every missing field falls back to false or 0.
            14 -> {
                var versionCode = 0
                var telemetryLoggingEnabled = false
                var telemetryBinaryLogging = false
                var maxCollectionMethods = 0
                var maxCollectedTraceEvents = 0
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            telemetryLoggingEnabled = k_2.y(parcel, next)
                        }
                        '\u0003' -> {
                            telemetryBinaryLogging = k_2.y(parcel, next)
                        }
                        '\u0004' -> {
                            maxCollectionMethods = k_2.A(parcel, next)
                        }
                        '\u0005' -> {
                            maxCollectedTraceEvents = k_2.A(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return RootTelemetryConfiguration(
                    versionCode,
                    telemetryLoggingEnabled,
                    telemetryBinaryLogging,
                    maxCollectionMethods,
                    maxCollectedTraceEvents
                ) as T
            }
            // zzk takes a Bundle at id 1 (via k_2.j), a Feature array at id 2, an int at id 3 and
            // a ConnectionTelemetryConfiguration at id 4, in that order.
            15 -> {
                var bundle: Bundle? = null
                var apiFeatures: Array<Feature>? = null
                var versionCode = 0
                var requestLog: ConnectionTelemetryConfiguration? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            bundle = k_2.j(parcel, next)
                        }
                        '\u0002' -> {
                            apiFeatures = k_2.q(parcel, next, Feature.CREATOR) as Array<Feature>?
                        }
                        '\u0003' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0004' -> {
                            requestLog = k_2.m(parcel, next, ConnectionTelemetryConfiguration.CREATOR) as ConnectionTelemetryConfiguration?
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zzk(bundle, apiFeatures, versionCode, requestLog) as T
            }
            // ConnectionTelemetryConfiguration uses ids 1 to 6. Ids 4 and 6 are int arrays handled
            // inline rather than through a k_2 reader.
            16 -> {
                var skipFakeWrites = false
                var requestTrace = false
                var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
                var telemetryScopes: IntArray? = null
                var methodId = 0
                var scopes: IntArray? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            rootTelemetryConfiguration = k_2.m(parcel, next, RootTelemetryConfiguration.CREATOR) as RootTelemetryConfiguration?
                        }
                        '\u0002' -> {
                            skipFakeWrites = k_2.y(parcel, next)
                        }
                        '\u0003' -> {
                            requestTrace = k_2.y(parcel, next)
                        }
                        '\u0004' -> {
                            val size = k_2.C(parcel, next)
                            // The position is recorded after k_2.C and before the array read,
                            // because the jump at the end is measured from this point.
                            val position = parcel.dataPosition()
                            // A size of 0 gives null and reads nothing more. Otherwise
                            // Parcel.createIntArray reads the array, and the position is then
                            // forced to start plus size, so the next header is read from there
                            // whatever createIntArray consumed. For example, start 100 and size 16
                            // resume at 116.
                            telemetryScopes = if (size == 0) {
                                null
                            } else {
                                val array = parcel.createIntArray()
                                parcel.setDataPosition(position + size)
                                array
                            }
                        }
                        '\u0005' -> {
                            methodId = k_2.A(parcel, next)
                        }
                        '\u0006' -> {
                            // Same handling as id 4: null on a size of 0, otherwise read the array
                            // and resume at the recorded position plus size.
                            val size = k_2.C(parcel, next)
                            val position = parcel.dataPosition()
                            scopes = if (size == 0) {
                                null
                            } else {
                                val array = parcel.createIntArray()
                                parcel.setDataPosition(position + size)
                                array
                            }
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return ConnectionTelemetryConfiguration(
                    rootTelemetryConfiguration,
                    skipFakeWrites,
                    requestTrace,
                    telemetryScopes,
                    methodId,
                    scopes
                ) as T
            }
            // GetServiceRequest has the most fields: ids 1 to 8 and 10 to 15. Several defaults are
            // not null: the scope and feature arrays take static values of GetServiceRequest, and
            // the bundle starts as a new Bundle.
            17 -> {
                var versionCode: Int = 0
                var requestedGmsVersionCode: Int = 0
                var apiVersion: Int = 0
                var deviceId: String? = null
                var authAccountBinder: IBinder? = null
                var availableScopes: Array<Scope>? = GetServiceRequest.o
                // A parcel without id 7 still yields a non-null, empty Bundle. With id 7, the
                // bundle is whatever k_2.j returns.
                var bundle: Bundle? = Bundle()
                var authAccount: Account? = null
                var authApiFeatures: Array<Feature>? =
                    GetServiceRequest.p
                // apiFeatures starts as the same array reference as authApiFeatures. When neither
                // id 10 nor id 11 is present, both constructor arguments share one array object.
                var apiFeatures: Array<Feature>? = authApiFeatures
                var shouldSpoofClientId = false
                var spoofedClientId: Int = 0
                var shouldUseApiMep = false
                var callingPackage: String? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            requestedGmsVersionCode = k_2.A(parcel, next)
                        }
                        '\u0003' -> {
                            apiVersion = k_2.A(parcel, next)
                        }
                        '\u0004' -> {
                            deviceId = k_2.n(parcel, next)
                        }
                        '\u0005' -> {
                            authAccountBinder = k_2.z(parcel, next)
                        }
                        '\u0006' -> {
                            availableScopes = k_2.q(parcel, next, Scope.CREATOR) as Array<Scope>?
                        }
                        '\u0007' -> {
                            bundle = k_2.j(parcel, next)
                        }
                        '\b' -> {
                            authAccount = k_2.m(parcel, next, Account.CREATOR) as Account?
                        }
                        '\n' -> {
                            authApiFeatures = k_2.q(parcel, next, Feature.CREATOR) as Array<Feature>?
                        }
                        '\u000b' -> {
                            apiFeatures = k_2.q(parcel, next, Feature.CREATOR) as Array<Feature>?
                        }
                        '\u000c' -> {
                            shouldSpoofClientId = k_2.y(parcel, next)
                        }
                        '\r' -> {
                            // '\r' is id 13, the int that pairs with the Boolean read at id 12.
                            spoofedClientId = k_2.A(parcel, next)
                        }
                        '\u000e' -> {
                            shouldUseApiMep = k_2.y(parcel, next)
                        }
                        '\u000f' -> {
                            callingPackage = k_2.n(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                // Arguments follow ascending id order, skipping 9. writeGetServiceRequest below
                // uses the same ids, so adding or renumbering a field means changing both places.
                return GetServiceRequest(
                    versionCode,
                    requestedGmsVersionCode,
                    apiVersion,
                    deviceId,
                    authAccountBinder,
                    availableScopes,
                    bundle,
                    authAccount,
                    authApiFeatures,
                    apiFeatures,
                    shouldSpoofClientId,
                    spoofedClientId,
                    shouldUseApiMep,
                    callingPackage
                ) as T
            }
            // ConnectionResult uses ids 1 to 4: two ints, a PendingIntent resolution and a message
            // string, all in constructor order.
            18 -> {
                var versionCode = 0
                var errorCode = 0
                var resolution: PendingIntent? = null
                var errorMessage: String? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            errorCode = k_2.A(parcel, next)
                        }
                        '\u0003' -> {
                            resolution = k_2.m(parcel, next, PendingIntent.CREATOR) as PendingIntent?
                        }
                        '\u0004' -> {
                            errorMessage = k_2.n(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return ConnectionResult(versionCode, errorCode, resolution, errorMessage) as T
            }
            // Feature reads its name at id 1 and its version int at id 2, so the constructor takes
            // the name first.
            19 -> {
                var versionCode = 0
                var featureName: String? = null
                // The long at id 3 defaults to -1L, not 0, when the id is absent.
                var minimumVersionForReadingBundles: Long = -1
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            featureName = k_2.n(parcel, next)
                        }
                        '\u0002' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0003' -> {
                            minimumVersionForReadingBundles = k_2.B(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return Feature(
                    featureName,
                    versionCode,
                    minimumVersionForReadingBundles
                ) as T
            }
            // The common zzo uses ids 1 to 6. The binder at id 4 sits between the Boolean flags,
            // and the constructor keeps that id order.
            20 -> {
                var accountIdentifier: String? = null
                var clientAppEnablesAccount = false
                var requestFromPublicService = false
                var consentScreenAccountFetched = false
                var enableAnonymousAccount = false
                var authAccountBinder: IBinder? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            accountIdentifier = k_2.n(parcel, next)
                        }
                        '\u0002' -> {
                            clientAppEnablesAccount = k_2.y(parcel, next)
                        }
                        '\u0003' -> {
                            requestFromPublicService = k_2.y(parcel, next)
                        }
                        '\u0004' -> {
                            authAccountBinder = k_2.z(parcel, next)
                        }
                        '\u0005' -> {
                            consentScreenAccountFetched = k_2.y(parcel, next)
                        }
                        '\u0006' -> {
                            enableAnonymousAccount = k_2.y(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zzo(
                    accountIdentifier,
                    clientAppEnablesAccount,
                    requestFromPublicService,
                    authAccountBinder,
                    consentScreenAccountFetched,
                    enableAnonymousAccount
                ) as T
            }
            // zzq takes a Boolean at id 1, a string at id 2 and ints at ids 3 and 4. The
            // constructor takes them in that order.
            21 -> {
                var credentialRequested = false
                var clientServerId: String? = null
                var loginHintUserId = 0
                var apiVersion = 0
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            credentialRequested = k_2.y(parcel, next)
                        }
                        '\u0002' -> {
                            clientServerId = k_2.n(parcel, next)
                        }
                        '\u0003' -> {
                            loginHintUserId = k_2.A(parcel, next)
                        }
                        '\u0004' -> {
                            apiVersion = k_2.A(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zzq(credentialRequested, clientServerId, loginHintUserId, apiVersion) as T
            }
            // zzs puts the string at id 1, the binder at id 2 and the Booleans at ids 3 and 4.
            // supportsPlus is declared first but is passed third.
            22 -> {
                var supportsPlus = false
                var gameRunToken: String? = null
                var connectionHintTokenBinder: IBinder? = null
                var isIdTokenRequested = false
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            gameRunToken = k_2.n(parcel, next)
                        }
                        '\u0002' -> {
                            connectionHintTokenBinder = k_2.z(parcel, next)
                        }
                        '\u0003' -> {
                            supportsPlus = k_2.y(parcel, next)
                        }
                        '\u0004' -> {
                            isIdTokenRequested = k_2.y(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zzs(gameRunToken, connectionHintTokenBinder, supportsPlus, isIdTokenRequested) as T
            }
            // zzad has no id 1 branch and uses ids 2 to 12 in constructor order. The three zzbg
            // values sit at ids 8, 10 and 12, with a long between each pair, and the property at
            // id 4 is read through zznc.CREATOR.
            23 -> {
                var appId: String? = null
                var origin: String? = null
                var property: zznc? = null
                var crashTimestamp: Long = 0
                var whenCrashOccurred = false
                var condition: String? = null
                var firstEvent: zzbg? = null
                var exCrashTimestamp: Long = 0
                var secondEvent: zzbg? = null
                var exCrashTimedReportTimestamp: Long = 0
                var thirdEvent: zzbg? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0002' -> {
                            appId = k_2.n(parcel, next)
                        }
                        '\u0003' -> {
                            origin = k_2.n(parcel, next)
                        }
                        '\u0004' -> {
                            property = k_2.m(parcel, next, zznc.CREATOR) as zznc?
                        }
                        '\u0005' -> {
                            crashTimestamp = k_2.B(parcel, next)
                        }
                        '\u0006' -> {
                            whenCrashOccurred = k_2.y(parcel, next)
                        }
                        '\u0007' -> {
                            condition = k_2.n(parcel, next)
                        }
                        '\b' -> {
                            firstEvent = k_2.m(parcel, next, zzbg.CREATOR) as zzbg?
                        }
                        '\t' -> {
                            exCrashTimestamp = k_2.B(parcel, next)
                        }
                        '\n' -> {
                            secondEvent = k_2.m(parcel, next, zzbg.CREATOR) as zzbg?
                        }
                        '\u000b' -> {
                            exCrashTimedReportTimestamp = k_2.B(parcel, next)
                        }
                        '\u000c' -> {
                            thirdEvent = k_2.m(parcel, next, zzbg.CREATOR) as zzbg?
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zzad(
                    appId,
                    origin,
                    property,
                    crashTimestamp,
                    whenCrashOccurred,
                    condition,
                    firstEvent,
                    exCrashTimestamp,
                    secondEvent,
                    exCrashTimedReportTimestamp,
                    thirdEvent
                ) as T
            }
            // zzam keeps a single Bundle, read at id 1.
            24 -> {
                var arguments: Bundle? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            arguments = k_2.j(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zzam(arguments) as T
            }
            // zzbb also keeps a single Bundle but reads it at id 2. A Bundle written at id 1 would
            // go to the else branch here and leave arguments null.
            25 -> {
                var arguments: Bundle? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0002' -> {
                            arguments = k_2.j(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zzbb(arguments) as T
            }
            // zzbg uses ids 2 to 5. Its nested zzbb at id 3 is read through zzbb.CREATOR, which
            // differs from the inline Bundle reading done by kind 25 here.
            26 -> {
                var name: String? = null
                var deviceHeader: zzbb? = null
                var tag: String? = null
                var eventChecksum: Long = 0L
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0002' -> {
                            name = k_2.n(parcel, next)
                        }
                        '\u0003' -> {
                            deviceHeader = k_2.m(parcel, next, zzbb.CREATOR) as zzbb?
                        }
                        '\u0004' -> {
                            tag = k_2.n(parcel, next)
                        }
                        '\u0005' -> {
                            eventChecksum = k_2.B(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zzbg(
                    name,
                    deviceHeader,
                    tag,
                    eventChecksum
                ) as T
            }
            // zzmh is the one kind whose constructor order runs against its ids. Id 3
            // (versionCode) goes first, id 2 (length) second and id 1 (lengthInfo) last.
            27 -> {
                var versionCode = 0
                var length = 0L
                var lengthInfo: String? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            lengthInfo = k_2.n(parcel, next)
                        }
                        '\u0002' -> {
                            length = k_2.B(parcel, next)
                        }
                        '\u0003' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zzmh(versionCode, length, lengthInfo) as T
            }
            // zznc uses ids 1 to 8. The long, float and double at ids 4, 5 and 8 are nullable,
            // each with its own size check.
            28 -> {
                var versionCode = 0
                var name: String? = null
                var timestamp = 0L
                var longValue: Long? = null
                var floatValue: Float? = null
                var stringValue: String? = null
                var source: String? = null
                var doubleValue: Double? = null
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    when (next.toChar()) {
                        '\u0001' -> {
                            versionCode = k_2.A(parcel, next)
                        }
                        '\u0002' -> {
                            name = k_2.n(parcel, next)
                        }
                        '\u0003' -> {
                            timestamp = k_2.B(parcel, next)
                        }
                        '\u0004' -> {
                            val size = k_2.C(parcel, next)
                            // As with kind 4, a size of 0 gives null. A nonzero size goes to k_2.J
                            // with 8, the width readLong consumes.
                            longValue = if (size == 0) {
                                null
                            } else {
                                k_2.J(parcel, size, 8)
                                parcel.readLong()
                            }
                        }
                        '\u0005' -> {
                            val size = k_2.C(parcel, next)
                            // The width here is 4, matching the 4 bytes Parcel.readFloat consumes,
                            // not the 8 used for the long and double.
                            floatValue = if (size == 0) {
                                null
                            } else {
                                k_2.J(parcel, size, 4)
                                parcel.readFloat()
                            }
                        }
                        '\u0006' -> {
                            stringValue = k_2.n(parcel, next)
                        }
                        '\u0007' -> {
                            source = k_2.n(parcel, next)
                        }
                        '\b' -> {
                            val size = k_2.C(parcel, next)
                            // The double uses width 8, like the long. A parcel that sets more than
                            // one of the three leaves each non-null.
                            doubleValue = if (size == 0) {
                                null
                            } else {
                                k_2.J(parcel, size, 8)
                                parcel.readDouble()
                            }
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                return zznc(
                    versionCode,
                    name,
                    timestamp,
                    longValue,
                    floatValue,
                    stringValue,
                    source,
                    doubleValue
                ) as T
            }
            else -> {
                // This fallback builds the measurement zzo. Several defaults are not zero or null:
                // minDataTopicVersionCode is 100, and firstWriteReal and useAdvertisingId start
                // true. Three strings start non-null.
                var minDataTopicVersionCode = 100
                var reportableKey: String = ""
                var obfuscatedIdentifier: String = ""
                var timedReportTimestamp: String = ""
                var reportTimestamp = 0L
                var overflowReportTimestamp = 0L
                var crashReportTimestamp = 0L
                var crashSessionTimestamp = 0L
                var initialSourceLoader = 0L
                var engineStartTime = 0L
                var tegraDynamicTraceFlag = 0L
                var firstWriteReal = true
                var useAdvertisingId = true
                var firstWriteFake = false
                var sessionId = 0
                var disableHardwareAcceleration = false
                var disableHardwareAccelerationOverBigDataTransfer = false
                var updateCheckIntervalHours = 0
                var personId: String? = null
                var deviceCountry: String? = null
                var eidProviderName: String? = null
                var enterpriseEnrollmentId: String? = null
                var clearcutCrashReceiver: String? = null
                var privacySettingsDeclinedDate: String? = null
                var ir: String? = null
                var removeEidOnDeviceKeyOnly: Boolean? = null
                var googleAccountList: List<String>? = null
                var canUploadCrashesForBugFixing: String? = null
                var crashRecord: String? = null
                // -2147483648L is Int.MIN_VALUE widened to Long. crashTimestamp keeps it only when
                // id 11 is absent.
                var crashTimestamp = -2147483648L
                val split = k_2.H(parcel)
                while (parcel.dataPosition() < split) {
                    val next = parcel.readInt()
                    // Ids skip 1, 17, 20 and 33. ' ' is 32 and '"' is 34, so those last branches
                    // are numeric ids written as characters.
                    when (next.toChar()) {
                        '\u0002' -> {
                            personId = k_2.n(parcel, next)
                        }
                        '\u0003' -> {
                            deviceCountry = k_2.n(parcel, next)
                        }
                        '\u0004' -> {
                            eidProviderName = k_2.n(parcel, next)
                        }
                        '\u0005' -> {
                            enterpriseEnrollmentId = k_2.n(parcel, next)
                        }
                        '\u0006' -> {
                            reportTimestamp = k_2.B(parcel, next)
                        }
                        '\u0007' -> {
                            crashReportTimestamp = k_2.B(parcel, next)
                        }
                        '\b' -> {
                            clearcutCrashReceiver = k_2.n(parcel, next)
                        }
                        '\t' -> {
                            firstWriteReal = k_2.y(parcel, next)
                        }
                        '\n' -> {
                            firstWriteFake = k_2.y(parcel, next)
                        }
                        '\u000b' -> {
                            crashTimestamp = k_2.B(parcel, next)
                        }
                        '\u000c' -> {
                            privacySettingsDeclinedDate = k_2.n(parcel, next)
                        }
                        '\r' -> {
                            overflowReportTimestamp = k_2.B(parcel, next)
                        }
                        '\u000e' -> {
                            crashSessionTimestamp = k_2.B(parcel, next)
                        }
                        '\u000f' -> {
                            sessionId = k_2.A(parcel, next)
                        }
                        '\u0010' -> {
                            useAdvertisingId = k_2.y(parcel, next)
                        }
                        '\u0012' -> {
                            disableHardwareAcceleration = k_2.y(parcel, next)
                        }
                        '\u0013' -> {
                            ir = k_2.n(parcel, next)
                        }
                        '\u0015' -> {
                            val size = k_2.C(parcel, next)
                            // The Boolean is read from an int: a size of 0 gives null, and
                            // otherwise width 4 goes to k_2.J before readInt. Any nonzero int
                            // counts as true, so 2 gives true and 0 gives false.
                            removeEidOnDeviceKeyOnly = if (size == 0) {
                                null
                            } else {
                                k_2.J(parcel, size, 4)
                                parcel.readInt() != 0
                            }
                        }
                        '\u0016' -> {
                            initialSourceLoader = k_2.B(parcel, next)
                        }
                        '\u0017' -> {
                            // The list at id 23 comes from k_2.p, the same reader kind 4 uses for
                            // its string list.
                            googleAccountList = k_2.p(parcel, next)
                        }
                        '\u0018' -> {
                            canUploadCrashesForBugFixing = k_2.n(parcel, next)
                        }
                        '\u0019' -> {
                            reportableKey = k_2.n(parcel, next)
                        }
                        '\u001a' -> {
                            obfuscatedIdentifier = k_2.n(parcel, next)
                        }
                        '\u001b' -> {
                            crashRecord = k_2.n(parcel, next)
                        }
                        '\u001c' -> {
                            disableHardwareAccelerationOverBigDataTransfer = k_2.y(parcel, next)
                        }
                        '\u001d' -> {
                            engineStartTime = k_2.B(parcel, next)
                        }
                        '\u001e' -> {
                            minDataTopicVersionCode = k_2.A(parcel, next)
                        }
                        '\u001f' -> {
                            timedReportTimestamp = k_2.n(parcel, next)
                        }
                        ' ' -> {
                            updateCheckIntervalHours = k_2.A(parcel, next)
                        }
                        '"' -> {
                            tegraDynamicTraceFlag = k_2.B(parcel, next)
                        }
                        else -> {
                            k_2.E(parcel, next)
                        }
                    }
                }
                k_2.u(parcel, split)
                // The type is written out in full because the simple name zzo refers to the
                // imported common type built by kind 20. The arguments follow ascending id order
                // from 2 to 34.
                return com.google.android.gms.measurement.internal.zzo(
                    personId,
                    deviceCountry,
                    eidProviderName,
                    enterpriseEnrollmentId,
                    reportTimestamp,
                    crashReportTimestamp,
                    clearcutCrashReceiver,
                    firstWriteReal,
                    firstWriteFake,
                    crashTimestamp,
                    privacySettingsDeclinedDate,
                    overflowReportTimestamp,
                    crashSessionTimestamp,
                    sessionId,
                    useAdvertisingId,
                    disableHardwareAcceleration,
                    ir,
                    removeEidOnDeviceKeyOnly,
                    initialSourceLoader,
                    googleAccountList,
                    canUploadCrashesForBugFixing,
                    reportableKey,
                    obfuscatedIdentifier,
                    crashRecord,
                    disableHardwareAccelerationOverBigDataTransfer,
                    engineStartTime,
                    minDataTopicVersionCode,
                    timedReportTimestamp,
                    updateCheckIntervalHours,
                    tegraDynamicTraceFlag
                ) as T
            }
        }
    }

    /**
     * newArray returns an array of nulls whose element type matches what createFromParcel builds
     * for the same kind. size goes straight to arrayOfNulls: 0 gives an empty array, and a
     * negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<T> {
        return when (kind) {
            0 -> arrayOfNulls<SignInConfiguration>(size)
            1 -> arrayOfNulls<GoogleSignInAccount>(size)
            2 -> arrayOfNulls<GoogleSignInOptions>(size)
            3 -> arrayOfNulls<SignInAccount>(size)
            4 -> arrayOfNulls<TokenData>(size)
            5 -> arrayOfNulls<CloudMessage>(size)
            6 -> arrayOfNulls<zzd>(size)
            7 -> arrayOfNulls<Scope>(size)
            8 -> arrayOfNulls<Status>(size)
            9 -> arrayOfNulls<TelemetryData>(size)
            10 -> arrayOfNulls<MethodInvocation>(size)
            11 -> arrayOfNulls<zat>(size)
            12 -> arrayOfNulls<zav>(size)
            13 -> arrayOfNulls<zax>(size)
            14 -> arrayOfNulls<RootTelemetryConfiguration>(size)
            15 -> arrayOfNulls<zzk>(size)
            16 -> arrayOfNulls<ConnectionTelemetryConfiguration>(size)
            17 -> arrayOfNulls<GetServiceRequest>(size)
            18 -> arrayOfNulls<ConnectionResult>(size)
            19 -> arrayOfNulls<Feature>(size)
            // zzo here is the imported common type for kind 20. The else arm names the measurement
            // zzo in full, mirroring createFromParcel.
            20 -> arrayOfNulls<zzo>(size)
            21 -> arrayOfNulls<zzq>(size)
            22 -> arrayOfNulls<zzs>(size)
            23 -> arrayOfNulls<zzad>(size)
            24 -> arrayOfNulls<zzam>(size)
            25 -> arrayOfNulls<zzbb>(size)
            26 -> arrayOfNulls<zzbg>(size)
            27 -> arrayOfNulls<zzmh>(size)
            28 -> arrayOfNulls<zznc>(size)
            else -> arrayOfNulls<com.google.android.gms.measurement.internal.zzo>(size)
        } as Array<T>
    }

    /**
     * The companion writes GetServiceRequest fields under the same ids that kind 17 reads back, so
     * the two must change together.
     */
    companion object {
        @JvmStatic
        fun writeGetServiceRequest(request: GetServiceRequest, parcel: Parcel, flags: Int) {
            // 20293 is passed to n0_2.p0, and the position it returns is kept until n0_2.w0 at the
            // end. Every field write lies between those two calls.
            var headerPosition = n0_2.p0(parcel, 20293)
            // Ids 1 to 3 here match the three ints that kind 17 reads with k_2.A at ids 1 to 3.
            n0_2.g0(parcel, 1, request.a)
            n0_2.g0(parcel, 2, request.b)
            n0_2.g0(parcel, 3, request.c)
            n0_2.k0(parcel, 4, request.d)
            n0_2.f0(parcel, 5, request.e)
            // flags is forwarded only to the writes at ids 6, 8, 10 and 11. In kind 17 these are
            // the Scope array, the Account and the two Feature arrays.
            n0_2.n0(parcel, 6, request.f, flags)
            n0_2.d0(parcel, 7, request.g)
            // Id 8 is written with n0_2.j0 and read back in kind 17 as an Account through
            // Account.CREATOR.
            n0_2.j0(
                parcel,
                8,
                request.h,
                flags
            )
            // Nothing is written under id 9, just as kind 17 has no id 9 branch. The writes go on
            // with id 10.
            n0_2.n0(parcel, 10, request.i, flags)
            n0_2.n0(parcel, 11, request.j, flags)
            // Ids 12 and 14 are written with n0_2.c0, and kind 17 reads both back as Booleans
            // through k_2.y.
            n0_2.c0(parcel, 12, request.k)
            n0_2.g0(parcel, 13, request.l)
            n0_2.c0(parcel, 14, request.m)
            // Id 15 is the last field written, matching kind 17's final branch, which reads a
            // string there.
            n0_2.k0(parcel, 15, request.n)
            // The position saved from n0_2.p0 comes back here, after the last field write.
            n0_2.w0(parcel, headerPosition)
        }
    }
}
