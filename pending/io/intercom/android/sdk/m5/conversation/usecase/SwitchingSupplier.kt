/*
 * SwitchingSupplier maps a fixed integer id to one value, produced each time invoke runs, by a
 * when over that id. Ids 0 to 11 and 27 to 28 return the results of static accessors on use-case,
 * survey UI component, theme and reducer classes. Id 12 wraps a new VoiceController in a
 * ChatSerializerHolder. Ids 14, 15 and 22 and the fallback branch assemble or fetch serialization
 * objects, and ids 25 and 26 collect Coil fetcher and decoder service loader targets. The class
 * keeps no field besides id, so nothing it builds is cached here. Callers receive Any? and must
 * know which type their id yields; id 24 yields null.
 */
package io.intercom.android.sdk.m5.conversation.usecase

import Ve.r_2
import app.chat3.CtaType
import coil3.gif.internal.GifDecoderServiceLoaderTarget
import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget
import coil3.video.internal.MediaDataSourceFetcherServiceLoaderTarget
import coil3.video.internal.VideoFrameDecoderServiceLoaderTarget
import app.dispatch4.z
import errors.ErrorKind
import gen.twitter.strato.graphql.timelines.timeline_keys.CommunityFilteredTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.TweetSocialProof
import gen.twitter.strato.graphql.timelines.timeline_keys.UserSocialProof
import grok_api.`RunCodeResponse$Companion$ADAPTER$1`
import grok_api_v2.`AssetMetadata$Companion$ADAPTER$1`
import holder.ChatSerializerHolder
import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer
import io.intercom.android.sdk.post.PostActivityV2
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt
import io.intercom.android.sdk.ui.theme.IntercomThemeKt
import io.intercom.android.sdk.ui.theme.IntercomTypographyKt
import java.util.Arrays
import java.util.ServiceConfigurationError
import kf.a_2
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import locals.Locals
import media.MediaContent
import app.serialization.MediaContentGif
import app.serialization.MediaContentGifSerializer
import media.PersonalizationConfig
import media.PersonalizationConfigSerializer
import media.RowState
import media.RowStateSerializer
import sf.l_2
import timelinekeys.AllSubscribedListsTimelineSerializer
import timelinekeys.AlphaSampleMixerTimelineSerializer
import timelinekeys.ArticleTimelineSerializer
import timelinekeys.ArticleTweetsTimelineSerializer
import timelinekeys.BetaSampleMixerTimelineSerializer
import timelinekeys.BirdwatchRankedGlobalTimelineSerializer
import timelinekeys.BlockingTimelineSerializer
import timelinekeys.BlueVerifiedFollowersTimelineSerializer
import timelinekeys.BonusFollowTimelineSerializer
import timelinekeys.BookmarkCollectionTimelineSerializer
import timelinekeys.BookmarkTimelineSerializer
import timelinekeys.BookmarkTimelineV2Serializer
import timelinekeys.BookmarksByTimeTimelineSerializer
import timelinekeys.BusinessProfileTeamTimelineSerializer
import timelinekeys.CarouselImmersiveVideoExploreMixerTimelineSerializer
import timelinekeys.CommerceShopTimelineSerializer
import timelinekeys.CommunitiesTimelineSerializer
import timelinekeys.CommunityAboutTimelineSerializer
import timelinekeys.CommunityDiscoveryModuleSerializer
import timelinekeys.CommunityDiscoveryTimelineSerializer
import timelinekeys.CommunityFilteredTimelineSerializer
import timelinekeys.CommunityLatestSearchTimelineSerializer
import timelinekeys.CommunityLoggedOutTimelineSerializer
import timelinekeys.CommunityMediaLoggedOutTimelineSerializer
import timelinekeys.CommunityMediaTimelineSerializer
import timelinekeys.CommunityMediaTimelineForModeratorSerializer
import timelinekeys.CommunityMembersTimelineSerializer
import timelinekeys.CommunityMembershipsTimelineSerializer
import timelinekeys.CommunityModeratorsTimelineSerializer
import timelinekeys.CommunityTimelineSerializer
import timelinekeys.CommunityTimelineForModeratorSerializer
import timelinekeys.CommunityTimelineHomeSerializer
import timelinekeys.CommunityTimelineHomeForModeratorSerializer
import timelinekeys.ConnectTabTimelineSerializer
import timelinekeys.ContentControlsStaticTimelineSerializer
import timelinekeys.ContentControlsTimelineSerializer
import timelinekeys.CreatorSubscriptionsTimelineSerializer
import timelinekeys.CuratedAccountsPacksTimelineSerializer
import timelinekeys.DebugFixtureTimelineSerializer
import timelinekeys.DigestNotificationMixerTimelineSerializer
import timelinekeys.DmMutingTimelineSerializer
import timelinekeys.FavoritersTimelineSerializer
import timelinekeys.FavoritesByTimeTimelineSerializer
import timelinekeys.FavoritesByTimeTimelineV2Serializer
import timelinekeys.FollowSearchTimelineSerializer
import timelinekeys.FollowedTopicsMeTimelineSerializer
import timelinekeys.FollowedTopicsOtherTimelineSerializer
import timelinekeys.FollowedTopicsTimelineSerializer
import timelinekeys.FollowersTimelineSerializer
import timelinekeys.FollowingTimelineSerializer
import timelinekeys.ForYouExploreMixerTimelineSerializer
import timelinekeys.FriendsFollowingTimelineSerializer
import timelinekeys.HomeLatestTimelineSerializer
import timelinekeys.HomeLatestTimelineV2Serializer
import timelinekeys.HomeTimelineSerializer
import timelinekeys.HomeTimelineV2Serializer
import timelinekeys.ImmersiveViewerExploreMixerTimelineSerializer
import timelinekeys.ImportedBlockingTimelineSerializer
import timelinekeys.IncomingFollowRequestsTimelineSerializer
import timelinekeys.LatestSearchTimelineSerializer
import timelinekeys.ListCreationRecommendedUsersTimelineSerializer
import timelinekeys.ListDiscoveryListMixerTimelineSerializer
import timelinekeys.ListDiscoveryTimelineSerializer
import timelinekeys.ListEditRecommendedUsersTimelineSerializer
import timelinekeys.ListManagementTimelineSerializer
import timelinekeys.ListRecommendationsTimelineSerializer
import timelinekeys.ListSearchTimelineSerializer
import timelinekeys.ListTimelineSerializer
import timelinekeys.LoggedOutImmersiveExploreMixerTimelineSerializer
import timelinekeys.MediaSearchTimelineSerializer
import timelinekeys.MediaTimelineSerializer
import timelinekeys.MediaTimelineV2Serializer
import timelinekeys.MembersTimelineSerializer
import timelinekeys.MembershipsTimelineSerializer
import timelinekeys.ModeratedTweetTimelineSerializer
import timelinekeys.MutingTimelineSerializer
import timelinekeys.NftOwnersTimelineSerializer
import timelinekeys.NotInterestedTopicsMeTimelineSerializer
import timelinekeys.NotInterestedTopicsTimelineSerializer
import timelinekeys.NoteworthyAccountsTimelineSerializer
import timelinekeys.NuxCategoryPickerTimelineSerializer
import timelinekeys.NuxForYouCategoryUserRecommendationsTimelineSerializer
import timelinekeys.NuxGeoCategoryUserRecommendationsTimelineSerializer
import timelinekeys.NuxPymkCategoryUserRecommendationsTimelineSerializer
import timelinekeys.NuxSingleInterestCategoryUserRecommendationsTimelineSerializer
import timelinekeys.NuxTopicsPickerTimelineSerializer
import timelinekeys.NuxUserRecommendationsTimelineSerializer
import timelinekeys.OwnershipsTimelineSerializer
import timelinekeys.PeopleSearchTimelineSerializer
import timelinekeys.PhotosSearchTimelineSerializer
import timelinekeys.PodcastSocialProofTimelineSerializer
import timelinekeys.ProfileAboutTimelineSerializer
import timelinekeys.ProfileArticlesTimelineSerializer
import timelinekeys.ProfileHighlightsTimelineSerializer
import timelinekeys.ProfileSpaceTimelineSerializer
import timelinekeys.ProfileTimelineSerializer
import timelinekeys.ProfileTimelineV2Serializer
import timelinekeys.ProfileTweetsAndRepliesTimelineSerializer
import timelinekeys.ProfileTweetsTimelineSerializer
import timelinekeys.ProfileViewerExploreMixerTimelineSerializer
import timelinekeys.ProfileWithRepliesTimelineSerializer
import timelinekeys.ProfileWithRepliesTimelineV2Serializer
import timelinekeys.PromotableTweetsTimelineSerializer
import timelinekeys.RankedCommunitiesTimelineSerializer
import timelinekeys.RankedCommunityLoggedOutTimelineSerializer
import timelinekeys.RankedCommunityTimelineSerializer
import timelinekeys.RankedCommunityTimelineForModeratorSerializer
import timelinekeys.RankedCommunityTimelineHomeSerializer
import timelinekeys.RankedCommunityTimelineHomeForModeratorSerializer
import timelinekeys.RankedListTimelineSerializer
import timelinekeys.ReadTweetsTimelineSerializer
import timelinekeys.RetweetersTimelineSerializer
import timelinekeys.RitoActionedTweetsTimelineSerializer
import timelinekeys.RitoFlaggedAccountsTimelineSerializer
import timelinekeys.RitoFlaggedTweetsTimelineSerializer
import timelinekeys.RuxTopicsPickerTimelineSerializer
import timelinekeys.SelfViewFavoritesByTimeTimelineSerializer
import timelinekeys.SelfViewFavoritesByTimeTimelineV2Serializer
import timelinekeys.ShoppingHomeSerializer
import timelinekeys.SimilarPostsTimelineSerializer
import timelinekeys.SimilarToRecommendationsTimelineSerializer
import timelinekeys.SmartBlockingTimelineSerializer
import timelinekeys.SpaceHostsTimelineSerializer
import timelinekeys.SubscribersTimelineSerializer
import timelinekeys.SubscriptionsTimelineSerializer
import timelinekeys.SuperFollowProfileTimelineSerializer
import timelinekeys.SuperFollowersTimelineSerializer
import timelinekeys.SuperLikersTimelineSerializer
import timelinekeys.TopPeopleModuleTimelineSerializer
import timelinekeys.TopSearchTimelineSerializer
import timelinekeys.TopicNearbyTimelineSerializer
import timelinekeys.TopicTimelineSerializer
import timelinekeys.TopicTimelineWithHeaderSerializer
import timelinekeys.TopicsPickerTimelineSerializer
import timelinekeys.TrendTimelineSerializer
import timelinekeys.TrendingExploreMixerTimelineSerializer
import timelinekeys.TvHomeVideoMixerTimelineSerializer
import timelinekeys.TweetEditHistoryTimelineSerializer
import timelinekeys.TweetSocialProofTimelineSerializer
import timelinekeys.TweetSocialProofTimelineV2Serializer
import timelinekeys.UserCreatorSubscriptionsTimelineSerializer
import timelinekeys.UserSocialProofTimelineSerializer
import timelinekeys.UserSocialProofTimelineV2Serializer
import timelinekeys.UserSubscribersTimelineSerializer
import timelinekeys.VideosSearchTimelineSerializer
import timelinekeys.VitFollowersTimelineSerializer
import timelinekeys.VitFollowingTimelineSerializer
import timelinekeys.WebSidebarTtfTimelineSerializer
import voice.VoiceController

class SwitchingSupplier(
    @JvmField val id: Int
) : a_2<Any?> {
    /**
     * Each branch returns directly, so exactly one branch runs per call and the when needs no
     * result value. The numbering is the contract with whoever creates these suppliers: moving or
     * renumbering a branch changes what existing ids yield.
     */
    override fun invoke(): Any? {
        // Ids 0 through 28 have their own branches. Any other value, negative or above 28, falls
        // to the else branch and gets the MediaContent serialization object rather than an error;
        // for example, id 29 and id -1 both end up there.
        when (id) {
            0 -> {
                // Ids 0 and 1 delegate to accessors on use-case classes from this package; the
                // local variable only names the result, which is returned unchanged.
                val instance = SendMediaUseCase.a()
                return instance
            }
            1 -> {
                val instance = TrackLastReceivedPartsUseCase.a()
                return instance
            }
            2 -> {
                // Ids 2 through 11 follow the same pattern: one static call whose result goes
                // straight back to the caller.
                val instance = PostActivityV2.g()
                return instance
            }
            3 -> {
                val instance = ErrorComponentKt.d()
                return instance
            }
            4 -> {
                // SurveyComponentKt backs three ids with three different accessors: d for id 4, a
                // for id 5 and m for id 6. The letters do not follow the id order, so check the id
                // when editing one of them.
                val instance = SurveyComponentKt.d()
                return instance
            }
            5 -> {
                val instance = SurveyComponentKt.a()
                return instance
            }
            6 -> {
                val instance = SurveyComponentKt.m()
                return instance
            }
            7 -> {
                val instance = SurveyCtaButtonComponentKt.b()
                return instance
            }
            8 -> {
                // Id 8 calls e and id 9 calls d on SurveyTopBarComponentKt, again out of letter
                // order.
                val instance = SurveyTopBarComponentKt.e()
                return instance
            }
            9 -> {
                val instance = SurveyTopBarComponentKt.d()
                return instance
            }
            10 -> {
                // Ids 10 and 11 both call an accessor named a, but on different classes: the theme
                // one here and the typography one below.
                val instance = IntercomThemeKt.a()
                return instance
            }
            11 -> {
                val instance = IntercomTypographyKt.a()
                return instance
            }
            12 -> {
                // A new VoiceController is constructed on every call with id 12, and the
                // ChatSerializerHolder around it is new too, so two calls never share a controller
                // through this path.
                val instance = VoiceController()
                return ChatSerializerHolder(instance)
            }
            13 -> {
                // Touches the companion so its class is initialized first.
                CommunityFilteredTimeline.Companion
                // Because the companion is evaluated first, CommunityFilteredTimeline has been
                // initialized by the time bg.K_2 runs with bg.m0_2.a. The companion's value itself
                // is discarded, and removing that line would change when the initialization
                // happens.
                return bg.K_2(bg.m0_2.a)
            }
            14 -> {
                // Id 14 assembles a serialization object for TimelineKey from three inputs: this
                // base class, an array of subclass classes and an array of KSerializers.
                val outerClass = TimelineKey::class
                // The subclasses are listed alphabetically, with Unknown placed between
                // TweetSocialProofTimelineV2 and UserCreatorSubscriptionsTimeline. The serializers
                // array below repeats the exact same order, so position i in each refers to the
                // same subclass, and adding or removing a subclass means editing both arrays at
                // the same position.
                val subclasses = arrayOf<KClass<out TimelineKey>>(
                    TimelineKey.AllSubscribedListsTimeline::class,
                    TimelineKey.AlphaSampleMixerTimeline::class,
                    TimelineKey.ArticleTimeline::class,
                    TimelineKey.ArticleTweetsTimeline::class,
                    TimelineKey.BetaSampleMixerTimeline::class,
                    TimelineKey.BirdwatchRankedGlobalTimeline::class,
                    TimelineKey.BlockingTimeline::class,
                    TimelineKey.BlueVerifiedFollowersTimeline::class,
                    TimelineKey.BonusFollowTimeline::class,
                    TimelineKey.BookmarkCollectionTimeline::class,
                    TimelineKey.BookmarkTimeline::class,
                    TimelineKey.BookmarkTimelineV2::class,
                    TimelineKey.BookmarksByTimeTimeline::class,
                    TimelineKey.BusinessProfileTeamTimeline::class,
                    TimelineKey.CarouselImmersiveVideoExploreMixerTimeline::class,
                    TimelineKey.CommerceShopTimeline::class,
                    TimelineKey.CommunitiesTimeline::class,
                    TimelineKey.CommunityAboutTimeline::class,
                    TimelineKey.CommunityDiscoveryModule::class,
                    TimelineKey.CommunityDiscoveryTimeline::class,
                    TimelineKey.CommunityFilteredTimeline::class,
                    TimelineKey.CommunityLatestSearchTimeline::class,
                    TimelineKey.CommunityLoggedOutTimeline::class,
                    TimelineKey.CommunityMediaLoggedOutTimeline::class,
                    TimelineKey.CommunityMediaTimeline::class,
                    TimelineKey.CommunityMediaTimelineForModerator::class,
                    TimelineKey.CommunityMembersTimeline::class,
                    TimelineKey.CommunityMembershipsTimeline::class,
                    TimelineKey.CommunityModeratorsTimeline::class,
                    TimelineKey.CommunityTimeline::class,
                    TimelineKey.CommunityTimelineForModerator::class,
                    TimelineKey.CommunityTimelineHome::class,
                    TimelineKey.CommunityTimelineHomeForModerator::class,
                    TimelineKey.ConnectTabTimeline::class,
                    TimelineKey.ContentControlsStaticTimeline::class,
                    TimelineKey.ContentControlsTimeline::class,
                    TimelineKey.CreatorSubscriptionsTimeline::class,
                    TimelineKey.CuratedAccountsPacksTimeline::class,
                    TimelineKey.DebugFixtureTimeline::class,
                    TimelineKey.DigestNotificationMixerTimeline::class,
                    TimelineKey.DmMutingTimeline::class,
                    TimelineKey.FavoritersTimeline::class,
                    TimelineKey.FavoritesByTimeTimeline::class,
                    TimelineKey.FavoritesByTimeTimelineV2::class,
                    TimelineKey.FollowSearchTimeline::class,
                    TimelineKey.FollowedTopicsMeTimeline::class,
                    TimelineKey.FollowedTopicsOtherTimeline::class,
                    TimelineKey.FollowedTopicsTimeline::class,
                    TimelineKey.FollowersTimeline::class,
                    TimelineKey.FollowingTimeline::class,
                    TimelineKey.ForYouExploreMixerTimeline::class,
                    TimelineKey.FriendsFollowingTimeline::class,
                    TimelineKey.HomeLatestTimeline::class,
                    TimelineKey.HomeLatestTimelineV2::class,
                    TimelineKey.HomeTimeline::class,
                    TimelineKey.HomeTimelineV2::class,
                    TimelineKey.ImmersiveViewerExploreMixerTimeline::class,
                    TimelineKey.ImportedBlockingTimeline::class,
                    TimelineKey.IncomingFollowRequestsTimeline::class,
                    TimelineKey.LatestSearchTimeline::class,
                    TimelineKey.ListCreationRecommendedUsersTimeline::class,
                    TimelineKey.ListDiscoveryListMixerTimeline::class,
                    TimelineKey.ListDiscoveryTimeline::class,
                    TimelineKey.ListEditRecommendedUsersTimeline::class,
                    TimelineKey.ListManagementTimeline::class,
                    TimelineKey.ListRecommendationsTimeline::class,
                    TimelineKey.ListSearchTimeline::class,
                    TimelineKey.ListTimeline::class,
                    TimelineKey.LoggedOutImmersiveExploreMixerTimeline::class,
                    TimelineKey.MediaSearchTimeline::class,
                    TimelineKey.MediaTimeline::class,
                    TimelineKey.MediaTimelineV2::class,
                    TimelineKey.MembersTimeline::class,
                    TimelineKey.MembershipsTimeline::class,
                    TimelineKey.ModeratedTweetTimeline::class,
                    TimelineKey.MutingTimeline::class,
                    TimelineKey.NftOwnersTimeline::class,
                    TimelineKey.NotInterestedTopicsMeTimeline::class,
                    TimelineKey.NotInterestedTopicsTimeline::class,
                    TimelineKey.NoteworthyAccountsTimeline::class,
                    TimelineKey.NuxCategoryPickerTimeline::class,
                    TimelineKey.NuxForYouCategoryUserRecommendationsTimeline::class,
                    TimelineKey.NuxGeoCategoryUserRecommendationsTimeline::class,
                    TimelineKey.NuxPymkCategoryUserRecommendationsTimeline::class,
                    TimelineKey.NuxSingleInterestCategoryUserRecommendationsTimeline::class,
                    TimelineKey.NuxTopicsPickerTimeline::class,
                    TimelineKey.NuxUserRecommendationsTimeline::class,
                    TimelineKey.OwnershipsTimeline::class,
                    TimelineKey.PeopleSearchTimeline::class,
                    TimelineKey.PhotosSearchTimeline::class,
                    TimelineKey.PodcastSocialProofTimeline::class,
                    TimelineKey.ProfileAboutTimeline::class,
                    TimelineKey.ProfileArticlesTimeline::class,
                    TimelineKey.ProfileHighlightsTimeline::class,
                    TimelineKey.ProfileSpaceTimeline::class,
                    TimelineKey.ProfileTimeline::class,
                    TimelineKey.ProfileTimelineV2::class,
                    TimelineKey.ProfileTweetsAndRepliesTimeline::class,
                    TimelineKey.ProfileTweetsTimeline::class,
                    TimelineKey.ProfileViewerExploreMixerTimeline::class,
                    TimelineKey.ProfileWithRepliesTimeline::class,
                    TimelineKey.ProfileWithRepliesTimelineV2::class,
                    TimelineKey.PromotableTweetsTimeline::class,
                    TimelineKey.RankedCommunitiesTimeline::class,
                    TimelineKey.RankedCommunityLoggedOutTimeline::class,
                    TimelineKey.RankedCommunityTimeline::class,
                    TimelineKey.RankedCommunityTimelineForModerator::class,
                    TimelineKey.RankedCommunityTimelineHome::class,
                    TimelineKey.RankedCommunityTimelineHomeForModerator::class,
                    TimelineKey.RankedListTimeline::class,
                    TimelineKey.ReadTweetsTimeline::class,
                    TimelineKey.RetweetersTimeline::class,
                    TimelineKey.RitoActionedTweetsTimeline::class,
                    TimelineKey.RitoFlaggedAccountsTimeline::class,
                    TimelineKey.RitoFlaggedTweetsTimeline::class,
                    TimelineKey.RuxTopicsPickerTimeline::class,
                    TimelineKey.SelfViewFavoritesByTimeTimeline::class,
                    TimelineKey.SelfViewFavoritesByTimeTimelineV2::class,
                    TimelineKey.ShoppingHome::class,
                    TimelineKey.SimilarPostsTimeline::class,
                    TimelineKey.SimilarToRecommendationsTimeline::class,
                    TimelineKey.SmartBlockingTimeline::class,
                    TimelineKey.SpaceHostsTimeline::class,
                    TimelineKey.SubscribersTimeline::class,
                    TimelineKey.SubscriptionsTimeline::class,
                    TimelineKey.SuperFollowProfileTimeline::class,
                    TimelineKey.SuperFollowersTimeline::class,
                    TimelineKey.SuperLikersTimeline::class,
                    TimelineKey.TopPeopleModuleTimeline::class,
                    TimelineKey.TopSearchTimeline::class,
                    TimelineKey.TopicNearbyTimeline::class,
                    TimelineKey.TopicTimeline::class,
                    TimelineKey.TopicTimelineWithHeader::class,
                    TimelineKey.TopicsPickerTimeline::class,
                    TimelineKey.TrendTimeline::class,
                    TimelineKey.TrendingExploreMixerTimeline::class,
                    TimelineKey.TvHomeVideoMixerTimeline::class,
                    TimelineKey.TweetEditHistoryTimeline::class,
                    TimelineKey.TweetSocialProofTimeline::class,
                    TimelineKey.TweetSocialProofTimelineV2::class,
                    TimelineKey.Unknown::class,
                    TimelineKey.UserCreatorSubscriptionsTimeline::class,
                    TimelineKey.UserSocialProofTimeline::class,
                    TimelineKey.UserSocialProofTimelineV2::class,
                    TimelineKey.UserSubscribersTimeline::class,
                    TimelineKey.VideosSearchTimeline::class,
                    TimelineKey.VitFollowersTimeline::class,
                    TimelineKey.VitFollowingTimeline::class,
                    TimelineKey.WebSidebarTtfTimeline::class,
                )
                // Unknown is used as an object value, not just a class, because its serializer is
                // built from this single instance instead of being taken from an imported
                // serializer object like the other entries.
                val unknownObject = TimelineKey.Unknown
                // bg.X_2 receives the fully qualified serial name, the Unknown instance and an
                // empty annotation array, and its result is typed
                // KSerializer<TimelineKey.Unknown>. Id 15 makes the identical call, so the name
                // string must stay the same in both places if either is edited.
                val unknownSerializer: KSerializer<TimelineKey.Unknown> =
                    bg.X_2(
                        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.Unknown",
                        unknownObject,
                        emptyArray<Annotation>(),
                    )
                // Each entry is the serializer for the subclass at the same index in subclasses,
                // and unknownSerializer sits where TimelineKey.Unknown sits in that array. For
                // example, index 0 pairs AllSubscribedListsTimeline with
                // AllSubscribedListsTimelineSerializer, and a shifted entry would put a serializer
                // next to the wrong class.
                val serializers = arrayOf<KSerializer<*>>(
                    AllSubscribedListsTimelineSerializer,
                    AlphaSampleMixerTimelineSerializer,
                    ArticleTimelineSerializer,
                    ArticleTweetsTimelineSerializer,
                    BetaSampleMixerTimelineSerializer,
                    BirdwatchRankedGlobalTimelineSerializer,
                    BlockingTimelineSerializer,
                    BlueVerifiedFollowersTimelineSerializer,
                    BonusFollowTimelineSerializer,
                    BookmarkCollectionTimelineSerializer,
                    BookmarkTimelineSerializer,
                    BookmarkTimelineV2Serializer,
                    BookmarksByTimeTimelineSerializer,
                    BusinessProfileTeamTimelineSerializer,
                    CarouselImmersiveVideoExploreMixerTimelineSerializer,
                    CommerceShopTimelineSerializer,
                    CommunitiesTimelineSerializer,
                    CommunityAboutTimelineSerializer,
                    CommunityDiscoveryModuleSerializer,
                    CommunityDiscoveryTimelineSerializer,
                    CommunityFilteredTimelineSerializer,
                    CommunityLatestSearchTimelineSerializer,
                    CommunityLoggedOutTimelineSerializer,
                    CommunityMediaLoggedOutTimelineSerializer,
                    CommunityMediaTimelineSerializer,
                    CommunityMediaTimelineForModeratorSerializer,
                    CommunityMembersTimelineSerializer,
                    CommunityMembershipsTimelineSerializer,
                    CommunityModeratorsTimelineSerializer,
                    CommunityTimelineSerializer,
                    CommunityTimelineForModeratorSerializer,
                    CommunityTimelineHomeSerializer,
                    CommunityTimelineHomeForModeratorSerializer,
                    ConnectTabTimelineSerializer,
                    ContentControlsStaticTimelineSerializer,
                    ContentControlsTimelineSerializer,
                    CreatorSubscriptionsTimelineSerializer,
                    CuratedAccountsPacksTimelineSerializer,
                    DebugFixtureTimelineSerializer,
                    DigestNotificationMixerTimelineSerializer,
                    DmMutingTimelineSerializer,
                    FavoritersTimelineSerializer,
                    FavoritesByTimeTimelineSerializer,
                    FavoritesByTimeTimelineV2Serializer,
                    FollowSearchTimelineSerializer,
                    FollowedTopicsMeTimelineSerializer,
                    FollowedTopicsOtherTimelineSerializer,
                    FollowedTopicsTimelineSerializer,
                    FollowersTimelineSerializer,
                    FollowingTimelineSerializer,
                    ForYouExploreMixerTimelineSerializer,
                    FriendsFollowingTimelineSerializer,
                    HomeLatestTimelineSerializer,
                    HomeLatestTimelineV2Serializer,
                    HomeTimelineSerializer,
                    HomeTimelineV2Serializer,
                    ImmersiveViewerExploreMixerTimelineSerializer,
                    ImportedBlockingTimelineSerializer,
                    IncomingFollowRequestsTimelineSerializer,
                    LatestSearchTimelineSerializer,
                    ListCreationRecommendedUsersTimelineSerializer,
                    ListDiscoveryListMixerTimelineSerializer,
                    ListDiscoveryTimelineSerializer,
                    ListEditRecommendedUsersTimelineSerializer,
                    ListManagementTimelineSerializer,
                    ListRecommendationsTimelineSerializer,
                    ListSearchTimelineSerializer,
                    ListTimelineSerializer,
                    LoggedOutImmersiveExploreMixerTimelineSerializer,
                    MediaSearchTimelineSerializer,
                    MediaTimelineSerializer,
                    MediaTimelineV2Serializer,
                    MembersTimelineSerializer,
                    MembershipsTimelineSerializer,
                    ModeratedTweetTimelineSerializer,
                    MutingTimelineSerializer,
                    NftOwnersTimelineSerializer,
                    NotInterestedTopicsMeTimelineSerializer,
                    NotInterestedTopicsTimelineSerializer,
                    NoteworthyAccountsTimelineSerializer,
                    NuxCategoryPickerTimelineSerializer,
                    NuxForYouCategoryUserRecommendationsTimelineSerializer,
                    NuxGeoCategoryUserRecommendationsTimelineSerializer,
                    NuxPymkCategoryUserRecommendationsTimelineSerializer,
                    NuxSingleInterestCategoryUserRecommendationsTimelineSerializer,
                    NuxTopicsPickerTimelineSerializer,
                    NuxUserRecommendationsTimelineSerializer,
                    OwnershipsTimelineSerializer,
                    PeopleSearchTimelineSerializer,
                    PhotosSearchTimelineSerializer,
                    PodcastSocialProofTimelineSerializer,
                    ProfileAboutTimelineSerializer,
                    ProfileArticlesTimelineSerializer,
                    ProfileHighlightsTimelineSerializer,
                    ProfileSpaceTimelineSerializer,
                    ProfileTimelineSerializer,
                    ProfileTimelineV2Serializer,
                    ProfileTweetsAndRepliesTimelineSerializer,
                    ProfileTweetsTimelineSerializer,
                    ProfileViewerExploreMixerTimelineSerializer,
                    ProfileWithRepliesTimelineSerializer,
                    ProfileWithRepliesTimelineV2Serializer,
                    PromotableTweetsTimelineSerializer,
                    RankedCommunitiesTimelineSerializer,
                    RankedCommunityLoggedOutTimelineSerializer,
                    RankedCommunityTimelineSerializer,
                    RankedCommunityTimelineForModeratorSerializer,
                    RankedCommunityTimelineHomeSerializer,
                    RankedCommunityTimelineHomeForModeratorSerializer,
                    RankedListTimelineSerializer,
                    ReadTweetsTimelineSerializer,
                    RetweetersTimelineSerializer,
                    RitoActionedTweetsTimelineSerializer,
                    RitoFlaggedAccountsTimelineSerializer,
                    RitoFlaggedTweetsTimelineSerializer,
                    RuxTopicsPickerTimelineSerializer,
                    SelfViewFavoritesByTimeTimelineSerializer,
                    SelfViewFavoritesByTimeTimelineV2Serializer,
                    ShoppingHomeSerializer,
                    SimilarPostsTimelineSerializer,
                    SimilarToRecommendationsTimelineSerializer,
                    SmartBlockingTimelineSerializer,
                    SpaceHostsTimelineSerializer,
                    SubscribersTimelineSerializer,
                    SubscriptionsTimelineSerializer,
                    SuperFollowProfileTimelineSerializer,
                    SuperFollowersTimelineSerializer,
                    SuperLikersTimelineSerializer,
                    TopPeopleModuleTimelineSerializer,
                    TopSearchTimelineSerializer,
                    TopicNearbyTimelineSerializer,
                    TopicTimelineSerializer,
                    TopicTimelineWithHeaderSerializer,
                    TopicsPickerTimelineSerializer,
                    TrendTimelineSerializer,
                    TrendingExploreMixerTimelineSerializer,
                    TvHomeVideoMixerTimelineSerializer,
                    TweetEditHistoryTimelineSerializer,
                    TweetSocialProofTimelineSerializer,
                    TweetSocialProofTimelineV2Serializer,
                    unknownSerializer,
                    UserCreatorSubscriptionsTimelineSerializer,
                    UserSocialProofTimelineSerializer,
                    UserSocialProofTimelineV2Serializer,
                    UserSubscribersTimelineSerializer,
                    VideosSearchTimelineSerializer,
                    VitFollowersTimelineSerializer,
                    VitFollowingTimelineSerializer,
                    WebSidebarTtfTimelineSerializer,
                )
                // Nothing is annotated, so an empty array, created fresh on each call, is passed
                // along.
                val annotations = emptyArray<Annotation>()
                // Xf.e_2 gets the serial name of the base class, the base KClass and the two
                // parallel arrays; the name string is the fully qualified name of TimelineKey,
                // matching its import. The result is returned after one more field is set.
                val serializer = Xf.e_2(
                    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey",
                    outerClass,
                    subclasses,
                    serializers,
                )
                // The annotation array passed through r_2.b0 is stored in field b of the new
                // object before it leaves this method, so callers never receive the object without
                // it.
                serializer.b = r_2.b0(annotations)
                // A new object is assembled on every call with id 14, with no reuse between calls.
                return serializer
            }

            15 -> {
                // Id 15 yields a standalone serializer for TimelineKey.Unknown, built exactly like
                // the Unknown entry inside id 14 but as a separate object.
                return bg.X_2(
                    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.Unknown",
                    TimelineKey.Unknown,
                    emptyArray<Annotation>(),
                )
            }

            16 -> {
                // Touches the companion so its class is initialized first.
                TweetSocialProof.Companion
                // Ids 16 and 17 return the same expression, bg.e_2 applied to bg.O_2.a; they
                // differ only in which companion is initialized beforehand, TweetSocialProof here.
                return bg.e_2(bg.O_2.a)
            }

            17 -> {
                // Touches the companion so its class is initialized first.
                UserSocialProof.Companion
                // This is identical to id 16 except that UserSocialProof's companion is
                // initialized first, so keeping the two ids separate preserves that ordering for
                // each caller.
                return bg.e_2(bg.O_2.a)
            }

            18 -> {
                // Backticks are required because the adapter class name contains dollar signs, and
                // create() runs again on each invocation.
                return `RunCodeResponse$Companion$ADAPTER$1`.create()
            }

            19 -> {
                // Same pattern as id 18, for the AssetMetadata adapter.
                return `AssetMetadata$Companion$ADAPTER$1`.create()
            }

            20 -> {
                // Ids 20 and 23 make the identical call z.s(false), so both ids yield results from
                // the same source with the same argument.
                return z.s(false)
            }

            21 -> {
                // bg.a0.b is given a name string and the CtaType constants. values() returns a
                // fresh copy of the constant array on each call, in declaration order, so
                // reordering CtaType changes the array passed here.
                return bg.a0.b(
                    "ai.x.grok.chat.GrokChatComponent.ErrorAction",
                    CtaType.values(),
                )
            }

            22 -> {
                // ErrorKind's serializer comes from its serializer() accessor and is fetched on
                // each call rather than stored.
                return ErrorKind.serializer()
            }

            23 -> {
                return z.s(false)
            }

            24 -> {
                // Touches the holder so its class is initialized first.
                Locals.local
                // Id 24 always returns null, so its caller gets no value back and relies only on
                // Locals having been loaded by the line above.
                return null
            }

            25 -> {
                // The fetcher service loader targets are listed directly.
                val iterator = try {
                    // The list holds one instance of each fetcher target, media data source first
                    // and OkHttp second, and that order carries into the iterator. The
                    // constructors run inside the try, so an exception from either one surfaces as
                    // ServiceConfigurationError.
                    Arrays.asList<p8.f_2>(
                        MediaDataSourceFetcherServiceLoaderTarget(),
                        OkHttpNetworkFetcherServiceLoaderTarget(),
                    ).iterator()
                } catch (e: Throwable) {
                    // ServiceConfigurationError is the error java.util.ServiceLoader raises when a
                    // provider fails, so wrapping keeps that type for the surrounding code; the
                    // original message and throwable are kept as message and cause.
                    throw ServiceConfigurationError(e.message, e)
                }
                // The iterator passes through l_2.H, then l_2.N, then mf.a_2.F, innermost first,
                // and what F returns is the result. These calls sit outside the try, so failures
                // in them are not wrapped.
                return mf.a_2.F(l_2.N(l_2.H(iterator)))
            }

            26 -> {
                // The decoder service loader targets are listed directly.
                val iterator = try {
                    // This has the same structure as id 25 but for decoder targets, GIF first and
                    // video frame second, typed as p8.d_2 instead of p8.f_2.
                    Arrays.asList<p8.d_2>(
                        GifDecoderServiceLoaderTarget(),
                        VideoFrameDecoderServiceLoaderTarget(),
                    ).iterator()
                } catch (e: Throwable) {
                    // Constructor failures become ServiceConfigurationError here too, keeping
                    // message and cause.
                    throw ServiceConfigurationError(e.message, e)
                }
                // The same three-call chain as id 25 turns the decoder iterator into the returned
                // value.
                return mf.a_2.F(l_2.N(l_2.H(iterator)))
            }

            27 -> {
                // Ids 27 and 28 return the results of ConversationReducer.a and
                // ConversationReducer.b unchanged.
                return ConversationReducer.a()
            }

            28 -> {
                return ConversationReducer.b()
            }

            else -> {
                // This branch serves every id not matched above, not just one number, and
                // assembles the MediaContent serialization object the same way id 14 does for
                // TimelineKey.
                val outerClass = MediaContent::class
                // MediaContentGif, PersonalizationConfig and RowState are the three listed
                // subclasses; the serializers array below must keep the same three in the same
                // order.
                val subclasses = arrayOf<KClass<out MediaContent>>(
                    MediaContentGif::class,
                    PersonalizationConfig::class,
                    RowState::class,
                )
                // Index 0 pairs MediaContentGif with MediaContentGifSerializer, index 1 pairs
                // PersonalizationConfig with PersonalizationConfigSerializer, and index 2 pairs
                // RowState with RowStateSerializer.
                val serializers = arrayOf<KSerializer<*>>(
                    MediaContentGifSerializer,
                    PersonalizationConfigSerializer,
                    RowStateSerializer,
                )
                // This is an empty array again, as in id 14, since no annotations are supplied.
                val annotations = emptyArray<Annotation>()
                // The serial name passed here is a fixed string literal, not derived from the
                // MediaContent class, so renaming or moving that class does not change it.
                val serializer = Xf.e_2(
                    "com.x.models.MediaContent",
                    outerClass,
                    subclasses,
                    serializers,
                )
                // As in id 14, field b is set before the return, so the returned object already
                // carries the annotation value.
                serializer.b = r_2.b0(annotations)
                // A new object is built on every call that reaches this branch.
                return serializer
            }
        }
    }
}
