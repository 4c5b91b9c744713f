/*
 * Bundles one of three home composables into a single invokable object, picked by a kind tag that
 * the chosen public constructor fixes. The untyped fields first to fourth carry that constructor's
 * arguments, and invoke casts them back to the types its kind expects. Kind 0 lays out the
 * dashboard in a full-size LazyColumn. Kind 1 lays out the home content list in the same way. Any
 * other kind draws a NowCard.
 */
package app.participant.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cg.avenir.participant.data.NowResponse

/**
 * The fields are typed Any?, so only the argument order in each public constructor keeps them
 * matched to the casts in invoke. A field in the wrong slot throws ClassCastException at
 * composition time.
 */
class HomeScreenLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val callback: (String) -> Unit,
) {
    /**
     * Kind 2: first holds the week pack, second and third hold the two extra string callbacks, and
     * fourth holds the view model.
     */
    constructor(
        weekPack: NowResponse,
        vm: DashboardViewModel,
        callback: (String) -> Unit,
        second: (String) -> Unit,
        third: (String) -> Unit,
    ) : this(
        kind = 2,
        first = weekPack,
        second = second,
        third = third,
        fourth = vm,
        callback = callback,
    )

    /**
     * Kind 1: first holds the list data, and second to fourth hold the three states that are
     * handed on to HomeContent.
     */
    constructor(
        data: List<Any?>,
        callback: (String) -> Unit,
        second: MutableState<*>,
        third: MutableState<*>,
        fourth: MutableState<*>,
    ) : this(
        kind = 1,
        first = data,
        second = second,
        third = third,
        fourth = fourth,
        callback = callback,
    )

    /**
     * Kind 0: first and second hold the two no-argument actions, third holds the value map, and
     * fourth holds the view model.
     */
    constructor(
        first: () -> Unit,
        second: () -> Unit,
        third: Map<*, *>,
        vm: DashboardViewModel,
        callback: (String) -> Unit,
    ) : this(
        kind = 0,
        first = first,
        second = second,
        third = third,
        fourth = vm,
        callback = callback,
    )

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // The bottom padding adds 40 dp to the bottom bar height so that the last list
                // item can scroll clear of the bar.
                val contentPadding =
                    (PaddingValues(
                        start = 24.dp,
                        top = 8.dp,
                        end = 24.dp,
                        bottom = Dimens.BottomBarHeight + 40.dp,
                    ))
                val onFirst = this.first as () -> Unit
                val onSecond = this.second as () -> Unit
                val values = this.third as Map<*, *>
                val vm = this.fourth as DashboardViewModel
                val callback = this.callback
                LazyColumn(
                    modifier = u.c_2.k(Modifier.fillMaxSize()),
                    contentPadding = contentPadding,
                    content = remember<LazyListScope.() -> Unit>(onFirst, onSecond, values, vm, callback) {
                        {
                            HomeDashboard(onFirst, onSecond, values, vm, callback)
                        }
                    },
                )
            }

            1 -> {
                val contentPadding =
                    (PaddingValues(
                        start = 24.dp,
                        top = 8.dp,
                        end = 24.dp,
                        bottom = Dimens.BottomBarHeight + 40.dp,
                    ))
                val data = this.first as List<Any?>
                val callback = this.callback
                LazyColumn(
                    modifier = u.c_2.k(Modifier.fillMaxSize()),
                    contentPadding = contentPadding,
                    content = remember<LazyListScope.() -> Unit>(data, callback) {
                        val second = this.second as MutableState<*>
                        val third = this.third as MutableState<*>
                        val fourth = this.fourth as MutableState<*>
                        {
                            HomeContent(data, second, third, fourth, callback)
                        }
                    },
                )
            }

            else -> {
                val vm = this.fourth as DashboardViewModel
                val api = vm.api
                // The bound reference is remembered per api instance, so NowCard gets the same
                // function object while the api is unchanged.
                val getImage = remember(api) {
                    api::missionNumberFromHref
                }
                // completedMissions() is called again on every recomposition of this branch.
                NowCard(
                    this.first as NowResponse,
                    getImage,
                    vm.completedMissions(),
                    this.callback,
                    this.second as (String) -> Unit,
                    this.third as (String) -> Unit,
                )
            }
        }
    }
}
