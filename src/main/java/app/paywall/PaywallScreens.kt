/*
 * Renders a pricing screen in Compose. Paywall collects the component's state flow, starts offer
 * loading once through LaunchResourceEffect, and hands the state to the Scaffold's bottom bar and
 * content. Title and Header draw the top banner pieces, and PlanList lays out up to two PlanCard
 * tiles side by side. Design tokens come from composition locals; when none is provided, they are
 * built by a factory from the local spec or the default spec. Card clicks go up through the
 * onSelect callback, and this file keeps no selection state of its own.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import app.design.LocalDesignSpec
import app.design.LocalDesignTypography
import app.design.LocalDesignTypographyFactory
import app.design.color.LocalDesignColors
import app.design.color.LocalDesignColorsFactory
import app.design.spec.defaultDesignSpec
import app.icons.DrawableIcon
import app.text.TextTemplate
import app.ui.components.iconButton
import app.ui.spacing.ItemGap
import app.ui.spacing.SectionGap
import app.ui.spacing.TopGap
import app.paywall.PaywallColors as HorizonThemeColors
import app.paywall.PaywallTypography as HorizonTypography

val defaultIndex = 0

/**
 * Sample pricing state with two offers that share one token. The selected plan has isPro false and
 * proPlan has isPro true, so only the second card would get PlanCard's highlighted style.
 */
private val preview = run {
    val superGrok = Offer(
        id = "1",
        null,
        "1",
        title = "Super Grok",
        price = "$30",
        unit = "per month",
        trial = null,
        features = emptyList(),
        token = "super_grok",
    )
    val superGrokHeavy = Offer(
        id = "2",
        null,
        "2",
        title = "SuperGrok Heavy",
        price = "$300",
        unit = "per year",
        trial = null,
        features = emptyList(),
        token = "super_grok",
    )
    PricingState(
        id = "preview",
        offers = listOf(superGrok, superGrokHeavy),
        null,
        selected = PlanItem(
            title = "SuperGrok",
            offer = superGrok,
            isCurrent = false,
            isPro = false,
            null,
        ),
        proPlan = PlanItem(
            title = "SuperGrok Pro",
            offer = superGrokHeavy,
            isCurrent = false,
            isPro = true,
            null,
        ),
        token = "1",
        loading = false,
    )
}

/**
 * Centered banner with the icon tinted in the theme's primary colour. The subtitle is painted with
 * a left-to-right gradient from primary to secondary.
 */
@Composable
fun Title(
    subtitle: String,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Two top gaps in a row give the banner twice the usual top spacing.
        TopGap()
        TopGap()
        Image(
            painter = painterResource(R.drawable.feather_info),
            contentDescription = "Super Grok",
            modifier = Modifier.padding(horizontal = 16.dp),
            colorFilter = ColorFilter.tint(HorizonThemeColors.current.primary),
        )
        SectionGap()
        Text(
            subtitle,
            style = HorizonTypography.current.title1.copy(
                brush = Brush.horizontalGradient(
                    listOf(
                        HorizonThemeColors.current.primary,
                        HorizonThemeColors.current.secondary,
                    ),
                ),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
        SectionGap()
    }
}

/**
 * Body typography comes from the local if it is set, otherwise the factory builds it from the
 * local spec or the default spec.
 */
@Composable
fun Header(subtitle: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
    ) {
        iconButton(DrawableIcon(R.drawable.android_logo_new, false), null)
        ItemGap()
        Text(
            text = subtitle,
            style = (LocalDesignTypography.current
                ?: LocalDesignTypographyFactory.current.create(LocalDesignSpec.current ?: defaultDesignSpec()))
                .body,
        )
    }
}

/**
 * A null plan is simply left out. With one plan, its card fills the whole row through weight 1f.
 * With none, only the tinted background and the 2dp padding remain.
 */
@Composable
fun PlanList(
    onSelect: (PlanItem) -> Unit,
    modifier: Modifier = Modifier,
    selected: PlanItem?,
    pro: PlanItem?,
) {
    val shape = MaterialTheme.shapes.large
    val colors = LocalDesignColors.current
        ?: LocalDesignColorsFactory.current.create(LocalDesignSpec.current ?: defaultDesignSpec())

    // IntrinsicSize.Min height, together with fillMaxHeight in each card, makes both cards as tall
    // as the taller one, so their text lines up.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(colors.container.copy(alpha = 0.8f), shape)
            .padding(2.dp),
        horizontalArrangement = Arrangement.SpaceAround,
    ) {

        if (selected != null) {
            PlanCard(
                shape = shape,
                onSelect = onSelect,
                plan = selected,
                modifier = Modifier.weight(1f),
            )
        }

        if (pro != null) {
            PlanCard(
                shape = shape,
                onSelect = onSelect,
                plan = pro,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * The default styles use the same typography fallback chain as Header, with the weights raised to
 * Medium and SemiBold.
 */
@Composable
fun PlanCard(
    shape: Shape,
    onSelect: (PlanItem) -> Unit,
    plan: PlanItem,
    modifier: Modifier = Modifier,
    priceStyle: TextStyle = (LocalDesignTypography.current
        ?: LocalDesignTypographyFactory.current.create(LocalDesignSpec.current ?: defaultDesignSpec()))
        .label.copy(fontWeight = FontWeight.Medium),
    titleStyle: TextStyle = (LocalDesignTypography.current
        ?: LocalDesignTypographyFactory.current.create(LocalDesignSpec.current ?: defaultDesignSpec()))
        .title.copy(fontWeight = FontWeight.SemiBold),
) {
    val borderWidth = 4.dp
    // The bordered, surface-filled look is picked by plan.isPro in the Column below, not by which
    // plan is selected.
    val selectedModifier = Modifier
        .clip(shape)
        .border(borderWidth, HorizonThemeColors.current.primary.copy(alpha = 0.8f), shape)
        .background(HorizonThemeColors.current.surface, shape)
        .padding(horizontal = 18.dp, vertical = 16.dp)
        .fillMaxWidth()
    // Transparent border keeps unselected cards the same size as the selected one.
    val unselectedModifier = Modifier
        .border(borderWidth, Color.Transparent, shape)
        .padding(horizontal = 18.dp, vertical = 16.dp)
        .fillMaxWidth()

    // Clipping before clickable keeps the press ripple inside the shape. Clicks are disabled for a
    // plan marked isCurrent, so onSelect never fires for it.
    Column(
        modifier = modifier
            .clip(shape)
            .clickable(enabled = !plan.isCurrent) {
                onSelect(plan)
            }
            .fillMaxHeight()
            .then(if (plan.isPro) selectedModifier else unselectedModifier),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {

        Text(
            text = plan.title,
            style = titleStyle,
        )

        ItemGap()

        // A current plan shows a fixed label instead of a price.
        if (plan.isCurrent) {
            Text(
                text = stringResource(2131821678),
                style = priceStyle,
            )
        } else {
            // The template's price placeholder is filled with offer.price, for example the
            // sample's "$30", and the formatted result is turned into a String.
            Text(
                text = TextTemplate(stringResource(2131821684))
                    .put("price", plan.offer.price)
                    .format()
                    .toString(),
                style = priceStyle,
            )
        }
    }

}

/**
 * The State object itself, not its value, goes to the bottom bar and the content, so they read it
 * in their own scopes and recompose on each emission.
 */
@Composable
fun Paywall(
    component: SuperGrokComponent,
    modifier: Modifier = Modifier,
) {
    val state = component.state.collectAsState()

    LaunchResourceEffect(component)

    // The Scaffold's inner padding is passed on so the content stays clear of both bars.
    Scaffold(
        modifier = modifier
            .fillMaxSize(),
        topBar = { PaywallTopBar(component) },
        bottomBar = { PaywallBottomBar(component, state) },
    ) { padding ->
        PaywallContent(state, padding)
    }
}

/**
 * Keyed on Unit, the effect loads offers once each time it enters composition. A different
 * component passed later does not restart it, and leaving composition cancels the effect's
 * coroutine.
 */
@Composable
fun LaunchResourceEffect(component: SuperGrokComponent) {
    val context = LocalContext.current
    val resources = LocalResources.current
    LaunchedEffect(Unit) {
        component.loadOffers(context, resources)
    }
}
